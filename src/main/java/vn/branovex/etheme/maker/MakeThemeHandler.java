package vn.branovex.etheme.maker;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MakeThemeHandler extends Handler {
    MakeThemeActivity activity;

    /**
     * Instantiates a new make theme handler.
     * 
     * @param activity
     *            the activity
     */
    public MakeThemeHandler(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1 reports a failed theme apply: loading is hidden and an error toast is shown.
            // Other codes go to the base handler.
            case 1:
                if (activity != null) {
                    activity.hideLoading();
                    Toast.makeText(
                            activity,
                            activity.getResources()
                                    .getString(
                                            R.string.error_applytheme),
                            Toast.LENGTH_LONG).show();

                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
