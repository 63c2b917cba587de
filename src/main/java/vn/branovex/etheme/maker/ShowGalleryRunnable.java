package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.ui.dialog.GalleryDialog;

class ShowGalleryRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new show gallery runnable.
     * 
     * @param activity
     *            the activity
     */
    ShowGalleryRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new dialog replaces any earlier one on every run, so the isShowing check only ever
        // sees this fresh instance.
        activity.galleryDialog = new GalleryDialog(
                activity);
        if (!activity.isFinishing()) {
            activity.galleryDialog.refreshThemes();
            if (!activity.galleryDialog.isShowing()) {
                activity.galleryDialog.show();
            }
        }
    }

}
