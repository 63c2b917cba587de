package vn.branovex.etheme.maker;

class LoadFirstPageRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new load first page runnable.
     * 
     * @param activity
     *            the activity
     */
    LoadFirstPageRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This matches LoadThemePageRunnable, but reads activity.currentCategory when run rather than
        // a position fixed at construction.
        activity.themeManager
                .loadWallpaperPage(
                        activity,
                        0,
                        12,
                        activity.currentCategory,
                        false);
    }

}
