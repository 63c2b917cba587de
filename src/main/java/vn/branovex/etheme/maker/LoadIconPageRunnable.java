package vn.branovex.etheme.maker;

class LoadIconPageRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final int categoryId;

    /**
     * Instantiates a new load icon page runnable.
     * 
     * @param activity
     *            the activity
     * @param categoryId
     *            the icon category id
     */
    LoadIconPageRunnable(MakeThemeActivity activity, int categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        // The category id is fixed at construction. The call is skipped while fragmentHolder is not set.
        if (activity.fragmentHolder != null) {
            activity.fragmentHolder.loadPage(categoryId);
        }
    }
}
