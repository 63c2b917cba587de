package vn.branovex.etheme.maker;

class ResetThemeRunnable implements Runnable {

    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new reset theme runnable.
     * 
     * @param instance
     *            the instance
     */
    ResetThemeRunnable(MakeThemeActivity instance) {
        this.activity = instance;
    }

    @Override
    public void run() {
        // The list is cleared and the adapter notified before cached themes are loaded, so the
        // pager empties first.
        activity.themeManager.getThemes().clear();
        if (activity.wallpaperPagerAdapter != null) {
            activity.wallpaperPagerAdapter.notifyDataSetChanged();
        }
        activity.tryNetworkText.setText(activity
                .getResources().getString(
                        R.string.try_love_wallpaper));
        activity.themeManager.loadLikedThemes(
                activity,
                false);
    }
}
