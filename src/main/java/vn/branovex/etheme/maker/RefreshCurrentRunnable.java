package vn.branovex.etheme.maker;

class RefreshCurrentRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final String themeId;

    /**
     * Instantiates a new refresh current runnable.
     * 
     * @param activity
     *            the activity
     * @param themeId
     *            the theme id
     */
    RefreshCurrentRunnable(MakeThemeActivity activity, String themeId) {
        this.activity = activity;
        this.themeId = themeId;
    }

    @Override
    public void run() {
        // The size check keeps get from throwing when the list has shrunk. The button changes only
        // if the current page is still the theme this was created for.
        if (activity.themeManager.getThemes()
                .size() > activity.currentWallpaperIndex) {
            String shownId = activity.themeManager
                    .getThemes()
                    .get(activity.currentWallpaperIndex).id;
            if (themeId.equals(shownId)) {
                activity.saveThemeButton.setReady();
            }
        }
    }
}
