package vn.branovex.etheme.maker;

class AdListenerImpl extends com.google.android.gms.ads.AdListener {
    /** The main activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new ad listener impl.
     * 
     * @param activity
     *            the main activity
     */
    AdListenerImpl(MakeThemeActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.google.android.gms.ads.AdListener#onAdClosed()
     */
    @Override
    public void onAdClosed() {
        // Each time this callback fires, the activity loads its full-screen banner.
        activity.loadFullBanner();
    }

}
