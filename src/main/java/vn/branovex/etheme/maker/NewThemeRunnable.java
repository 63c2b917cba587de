package vn.branovex.etheme.maker;

import egame.launcher.dev.emakerlib.a.ThemePrefs;

class NewThemeRunnable implements Runnable {

    final MakeThemeActivity activity;

    /**
     * Instantiates a new new theme runnable.
     * 
     * @param activity
     *            the activity
     */
    NewThemeRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The list is emptied first so the pager shows nothing stale.
        activity.themeManager.getThemes().clear();
        if (activity.wallpaperPagerAdapter != null) {
            activity.wallpaperPagerAdapter.notifyDataSetChanged();
        }
        // Millisecond time keeps capture names distinct. ScreenshotSaveRunnable later builds
        // maketheme_<name>.jpg from it.
        long currentTimestamp = System.currentTimeMillis();
        activity.captureName = String.valueOf(currentTimestamp);
        activity.openCamera(activity.captureName);
        ThemePrefs.setNameThemeCapture(activity,
                activity.captureName);
    }
}
