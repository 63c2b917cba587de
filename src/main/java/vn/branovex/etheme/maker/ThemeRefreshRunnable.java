package vn.branovex.etheme.maker;

class ThemeRefreshRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new theme refresh runnable.
     * 
     * @param activity
     *            the activity
     */
    ThemeRefreshRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // There are no null checks here, so both fields must be set before this is posted.
        activity.wallpaperPagerAdapter.notifyDataSetChanged();

        activity.contentPager.setCurrentItem(0, true);
    }

}
