package vn.branovex.etheme.maker;

import android.os.AsyncTask;

class ThemeReloadTask extends AsyncTask<Void, Void, Void> {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new theme reload task.
     * 
     * @param activity
     *            the activity
     */
    ThemeReloadTask(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        // Saving the camera image runs off the main thread, and the UI refresh below waits for it.
        activity.saveCameraImage(activity.captureName);
        return null;
    }

    @Override
    protected void onPostExecute(Void ignore) {
        super.onPostExecute(ignore);
        // The list is cleared and the adapter notified before reloading, so the pager never shows
        // stale entries.
        activity.themeManager.getThemes().clear();
        if (activity.wallpaperPagerAdapter != null) {
            activity.wallpaperPagerAdapter.notifyDataSetChanged();
        }
        activity.themeManager.loadWallpapers(activity, false);
        if (activity.wallpaperPagerAdapter != null) {
            activity.wallpaperPagerAdapter.notifyDataSetChanged();
        }

        if (activity.contentPager != null) {
            activity.contentPager.setCurrentItem(0, true);

        }
        activity.hidePanels();
    }

}
