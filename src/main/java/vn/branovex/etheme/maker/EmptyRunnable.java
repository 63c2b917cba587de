package vn.branovex.etheme.maker;

class EmptyRunnable implements Runnable {

    final MakeThemeActivity activity;

    /**
     * Instantiates a new empty runnable.
     * 
     * @param activity
     *            the activity
     */
    EmptyRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    /**
     * Posting this has no effect; the activity reference is never read.
     */
    @Override
    public void run() {

    }

}
