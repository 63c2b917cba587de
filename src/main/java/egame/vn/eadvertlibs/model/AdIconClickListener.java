package egame.vn.eadvertlibs.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Mở link của quảng cáo khi bấm nút trên dialog AdIcon.
 */
class AdIconClickListener implements DialogInterface.OnClickListener {

    // Một đối tượng AdIcon.
    final AdIcon adIcon;

    /**
     * Constructor
     *
     * @param adIcon Một đối tượng AdIcon.
     */
    AdIconClickListener(AdIcon adIcon) {
        this.adIcon = adIcon;
    }

    /**
     * Thực hiện khi bấm nút trên dialog quảng cáo.
     *
     * @param dialog DialogInterface.
     * @param which  Nút được bấm.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any failure is swallowed, including a null link or activity, or no app able to open the
        // link.
        try {

            Uri uri = Uri.parse(adIcon.link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // This is needed when the intent is started from a context outside an activity task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adIcon.activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
