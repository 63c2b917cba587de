package vn.branovex.etheme.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

class ConnectivityReceiver extends BroadcastReceiver {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new connectivity receiver.
     * 
     * @param activity
     *            the activity
     */
    ConnectivityReceiver(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The ping can take seconds on a slow network, so it runs neither on the UI thread nor
        // in the queue that the app's other tasks share.
        new ConnectivityCheckTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
