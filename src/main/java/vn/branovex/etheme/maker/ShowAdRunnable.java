package vn.branovex.etheme.maker;

class ShowAdRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final int adIndex;

    /**
     * Instantiates a new show ad runnable.
     * 
     * @param activity
     *            the activity
     * @param adIndex
     *            the ad index
     */
    ShowAdRunnable(MakeThemeActivity activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override
    public void run() {
        // The index is fixed at construction. The call is skipped while fragmentHolder is not set.
        if (activity.fragmentHolder != null) {
            activity.fragmentHolder.loadPage(adIndex);
        }
    }
}
