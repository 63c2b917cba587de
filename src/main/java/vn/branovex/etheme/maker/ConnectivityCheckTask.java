package vn.branovex.etheme.maker;

import android.os.AsyncTask;

import egame.vn.eadvertlibs.util.AdUtils;

/**
 * Runs the blocking access check of a connectivity change off the UI thread, then updates the ad
 * strip on it.
 */
class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
    final MakeThemeActivity activity;

    ConnectivityCheckTask(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... unused) {
        return AdUtils.hasInternetAccess();
    }

    @Override
    protected void onPostExecute(Boolean hasAccess) {
        // Ad visibility is updated only when access is found. Losing the connection leaves it as
        // it was.
        if (hasAccess) {
            activity.updateAdVisibility();
        }
    }
}
