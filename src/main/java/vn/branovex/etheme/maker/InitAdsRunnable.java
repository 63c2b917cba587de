package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.ThemeSearchManager;

class InitAdsRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new init ads runnable.
     * 
     * @param activity
     *            the activity
     */
    InitAdsRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Running this only clears the theme search cache; nothing else is touched.
        ThemeSearchManager.clearSearchCache();
    }
}
