package vn.branovex.etheme.maker;

import android.content.DialogInterface;

import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

class ApplyDialogListener implements DialogInterface.OnClickListener {
    final SaveThemeTask task;

    /**
     * Instantiates a new apply dialog listener.
     * 
     * @param task
     *            the task
     */
    ApplyDialogListener(SaveThemeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Back handling is re-enabled whichever button is pressed.
        task.listener.activity.backExitEnabled = true;
        // Only id 1 applies the theme and records the first apply. Any other id dismisses the
        // dialog without applying.
        if (id == 1) {
            BaseApplication.sendEvent(task.listener.activity, "Click", "Apply");
            task.listener.activity.applyTheme(
                    task.listener.activity);
            MakeThemePrefs.setFirstApplied(
                    task.listener.activity, true);
        } else {
            BaseApplication.sendEvent(task.listener.activity, "Click", "Don't apply");
            task.listener.activity.themeDialog
                    .dismiss();
        }
    }
}
