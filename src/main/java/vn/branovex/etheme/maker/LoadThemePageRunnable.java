package vn.branovex.etheme.maker;

class LoadThemePageRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final int position;

    /**
     * Instantiates a new load theme page runnable.
     * 
     * @param activity
     *            the activity
     * @param position
     *            the position
     */
    LoadThemePageRunnable(MakeThemeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Loading starts at 0 with a page of 12. ThemePageListener passes the current count
        // instead, to fetch the next page.
        activity.themeManager
                .loadWallpaperPage(
                        activity,
                        0,
                        12,
                        position,
                        false);
    }
}
