package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.view.SaveThemeCallback;

class SaveThemeListener implements SaveThemeCallback {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new save theme listener.
     * 
     * @param activity
     *            the main activity
     */
    SaveThemeListener(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplyClicked() {
        BaseApplication.sendEvent(activity, "Click", "Save Theme");
        // The index is stored and the count captured before the task starts. The task reads the
        // list only while the index is below that count.
        MakeThemePrefs.setPositionWallpaper(
                activity,
                activity.currentWallpaperIndex);
        int count = activity.themeManager.getThemes()
                .size();
        activity.hidePanels();
        SaveThemeTask saveThemeTask = new SaveThemeTask(this, count);
        saveThemeTask.execute();
    }
}
