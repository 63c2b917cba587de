package vn.branovex.etheme.maker;

import android.os.AsyncTask;

import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.ui.dialog.ApplyThemeDialog;

class SaveThemeTask extends AsyncTask<Void, Void, Void> {

    final SaveThemeListener listener;
    private final int count;

    /**
     * Instantiates a new save theme task.
     * 
     * @param listener
     *            the listener
     * @param count
     *            the count
     */
    SaveThemeTask(SaveThemeListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This guards against an index past the list size captured at click time. A null entry
        // skips the apply.
        if (count > listener.activity.currentWallpaperIndex) {
            Theme themeItem = listener.activity.themeManager
                    .getThemes().get(listener.activity.currentWallpaperIndex);
            if (themeItem != null) {
                listener.activity.applyWallpaperPath(
                        String.valueOf(themeItem.id),
                        themeItem.getCategory());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.activity.saveThemeButton.setReady();
        listener.activity.iconMenuButton.setEnabled(true);
        listener.activity.wallpaperMenuButton
                .setEnabled(true);
        listener.activity.contentPager.enableSwipe();
        // The dialog is built once and reused. backExitEnabled ends true unless the dialog was
        // just created while the activity is finishing.
        if (listener.activity.themeDialog == null) {
            listener.activity.themeDialog = new ApplyThemeDialog(
                    listener.activity, new ApplyDialogListener(this));
        } else {
            listener.activity.backExitEnabled = true;
        }
        if (!listener.activity.isFinishing()
                && !listener.activity.themeDialog
                        .isShowing()) {
            listener.activity.backExitEnabled = true;
            listener.activity.themeDialog
                    .show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Back handling, the menu buttons and the pager stay blocked for the whole save and are
        // restored in onPostExecute.
        listener.activity.backExitEnabled = false;
        listener.activity.saveThemeButton.setSaving();
        listener.activity.iconMenuButton.setEnabled(false);
        listener.activity.wallpaperMenuButton
                .setEnabled(false);
        listener.activity.contentPager.disableSwipe();
        super.onPreExecute();
    }
}
