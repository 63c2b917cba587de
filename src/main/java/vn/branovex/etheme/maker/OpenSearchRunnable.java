package vn.branovex.etheme.maker;

import android.content.Intent;

import vn.branovex.etheme.maker.ui.activity.SearchImageActivity;

class OpenSearchRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new open search runnable.
     * 
     * @param activity
     *            the activity
     */
    OpenSearchRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity,
                SearchImageActivity.class);
        // Results come back under SEARCH_CODE, where onActivityResult takes them.
        activity.startActivityForResult(intent,
                MakeThemeActivity.SEARCH_CODE);
    }
}
