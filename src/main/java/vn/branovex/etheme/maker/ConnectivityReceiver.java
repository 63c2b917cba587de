package vn.branovex.etheme.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import egame.vn.eadvertlibs.util.AdUtils;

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
        // Ad visibility is updated only when access is found. Losing the connection leaves it as
        // it was.
        if (AdUtils.hasInternetAccess()) {
            activity.updateAdVisibility();
        }
    }
};
