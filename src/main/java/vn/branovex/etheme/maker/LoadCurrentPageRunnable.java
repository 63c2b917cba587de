package vn.branovex.etheme.maker;

class LoadCurrentPageRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new load current page runnable.
     * 
     * @param activity
     *            the activity
     */
    LoadCurrentPageRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // currentCategory is read when the runnable runs, so it uses the value current at that
        // moment.
        activity.themeManager
                .loadThemes(
                        activity,
                        activity.currentCategory,
                        false);
    }

}
