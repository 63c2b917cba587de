package vn.branovex.etheme.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitReceiver extends BroadcastReceiver {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new exit receiver.
     * 
     * @param activity
     *            the activity
     */
    ExitReceiver(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The activity finishes only once. The loading cleanup below runs even if it was already
        // finishing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        if (activity.themeManager != null) {
            activity.themeManager.cancelHideLoading(context);
        }
    }
}
