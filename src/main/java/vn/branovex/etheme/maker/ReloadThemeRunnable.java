package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

class ReloadThemeRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new reload theme runnable.
     * 
     * @param activity
     *            the activity
     */
    ReloadThemeRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.themeManager != null) {
                activity.themeManager
                        .createDefaultFolders(activity);

                // The stored icon value must parse as an int. A bad value throws and is caught
                // below, which skips loadThemeAsync while the folders stay created.
                int lastThemeApplied = Integer
                        .parseInt(MakeThemePrefs
                                .getIconValue(activity));
                activity.themeManager.loadThemeAsync(
                        lastThemeApplied,
                        activity, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
