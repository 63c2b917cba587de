package vn.branovex.etheme.maker.ui.dialog;

import vn.branovex.etheme.maker.manager.listener.LoadStateListener;

/**
 * Sends ThemeManager loading-state changes to the GalleryDialog grid. Only a change in loading
 * state causes a refresh; start and finish are ignored.
 */
class GalleryListener implements LoadStateListener {
    final GalleryDialog galleryDialog;

    GalleryListener(GalleryDialog galleryDialog) {
        this.galleryDialog = galleryDialog;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Checked because the first load begins in the constructor before the adapter is assigned.
        if (galleryDialog.adapter != null) {
            galleryDialog.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinished() {
    }
}
