package vn.branovex.etheme.maker;

class ReloadThemesRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new reload themes runnable.
     * 
     * @param activity
     *            the activity
     */
    ReloadThemesRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Unlike ThemeReloadTask, the theme list is not cleared before loading.
        activity.themeManager.loadWallpapers(activity, false);
    }
}
