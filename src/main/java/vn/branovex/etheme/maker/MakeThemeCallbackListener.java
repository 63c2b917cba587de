package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.menu.MenuListener;

class MakeThemeCallbackListener implements MenuListener {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new make theme callback listener.
     * 
     * @param activity
     *            the activity
     */
    MakeThemeCallbackListener(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperMenuReady() {
        // Readiness may arrive before the adapters exist. Each callback is skipped while its
        // adapter is still null.
        if (activity.wallpaperMenuAdapter != null) {
            activity.wallpaperMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onIconMenuReady() {
        if (activity.iconMenuAdapter != null) {
            activity.iconMenuAdapter.notifyDataSetChanged();
        }
    }

}
