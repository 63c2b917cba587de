package vn.branovex.etheme.maker;

class RefreshAdapterRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new refresh adapter runnable.
     * 
     * @param activity
     *            the activity
     */
    RefreshAdapterRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every field is checked for null, so this may run before the views exist.
        if (activity.fragmentHolder != null) {
            activity.fragmentHolder.setEditMode(true);
        }
        if (activity.recommendText != null) {
            activity.recommendText
                    .setText(activity.currentTitle);
        }
        if (activity.iconPackAdapter != null) {
            activity.iconPackAdapter.notifyDataSetChanged();
        }
        // Setting the adapter again after notifying rebinds the grid.
        if (activity.iconGridLayout != null) {
            activity.iconGridLayout
                    .setAdapter(activity.iconPackAdapter);
        }
    }
}
