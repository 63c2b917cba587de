/*
 * Finishes applying a made theme on the UI thread. When a compatible launcher is present, it
 * delivers the intent that ApplyThemeRunnable built. Otherwise it records the theme number in
 * MakeThemePrefs and applies the wallpaper instead.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;
import android.content.Intent;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

class ApplyResultRunnable implements Runnable {
    private final Context context;
    private final Intent intent;
    final ApplyThemeRunnable owner;
    /**
     * The index chosen by ApplyThemeRunnable, e.g. 10000, stored as the theme id on the fallback
     * path.
     */
    private final int themeNumber;

    ApplyResultRunnable(ApplyThemeRunnable applyThemeRunnable, Context context, Intent intent, int themeNumber) {
        owner = applyThemeRunnable;
        this.context = context;
        this.intent = intent;
        this.themeNumber = themeNumber;
    }

    @Override
    public void run() {
        if (ThemeManager.isLauncherCompatible(context)) {
            // Only a MakeThemeActivity context shows loading and sends the intent. Any other
            // context skips straight to clearing needsThemeReload.
            if (context instanceof MakeThemeActivity) {
                ((MakeThemeActivity) context).showLoading();
                try {
                    // Launchers passing either version check get the intent as an activity start.
                    // The rest get it as a broadcast, followed by scheduleHideLoading.
                    if (ThemeManager.isLauncherVersion233(context) || ThemeManager.isLauncherVersionAtLeast234(context)) {
                        context.startActivity(intent);
                    } else {
                        context.sendBroadcast(intent);
                        ThemeManager.scheduleHideLoading(context);
                    }

                } catch (Exception e) {
                    // On failure needsThemeReload is left unchanged, and the screen reports it.
                    ThemeManager.reportApplyFailure(context);
                    return;
                }
            }
            MakeThemeActivity.needsThemeReload = false;
        } else {
            // On the incompatible path, the index is saved with applied set to false before the
            // wallpaper is applied.
            MakeThemeActivity.needsThemeReload = false;
            MakeThemePrefs.setThemeId(context, themeNumber);
            MakeThemePrefs.setApplied(context, false);
            ThemeManager.applyWallpaperWithCallback(context);
        }
    }
}
