package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.ThemeSearchManager;

class ClearSearchCacheRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new clear search cache runnable.
     * 
     * @param activity
     *            the activity
     */
    ClearSearchCacheRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Running this only clears the theme search cache; nothing else is touched.
        ThemeSearchManager.clearSearchCache();
    }
}
