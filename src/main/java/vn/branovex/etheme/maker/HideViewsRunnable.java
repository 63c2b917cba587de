package vn.branovex.etheme.maker;

import android.view.View;

class HideViewsRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new hide views runnable.
     * 
     * @param activity
     *            the activity
     */
    HideViewsRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps the views' space in the layout, so nothing around them
        // shifts.
        activity.gridActionView.setVisibility(View.INVISIBLE);
        activity.likeActionView
                .setVisibility(View.INVISIBLE);
    }
}
