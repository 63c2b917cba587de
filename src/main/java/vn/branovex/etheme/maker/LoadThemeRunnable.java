package vn.branovex.etheme.maker;

class LoadThemeRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final int position;

    /**
     * Instantiates a new load theme runnable.
     * 
     * @param activity
     *            the activity
     * @param position
     *            the position
     */
    LoadThemeRunnable(MakeThemeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // This loads for the position captured at construction, not activity.currentCategory as
        // LoadCurrentPageRunnable does.
        activity.themeManager
                .loadThemes(
                        activity,
                        position,
                        false);
    }
}
