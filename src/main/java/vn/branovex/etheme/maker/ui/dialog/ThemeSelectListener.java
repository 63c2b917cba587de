package vn.branovex.etheme.maker.ui.dialog;

import android.content.Context;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;

/**
 * Reloads the activity's wallpaper pager for the picked item, then closes the gallery.
 */
class ThemeSelectListener implements SelectionListener {
    final GalleryDialog galleryDialog;
    private final Context context;

    ThemeSelectListener(GalleryDialog galleryDialog, Context context) {
        this.galleryDialog = galleryDialog;
        this.context = context;
    }

    @Override
    public void onIndexSelected(int index) {
    }

    /**
     * The list is emptied first so the reload starts from nothing. The pager is refreshed before
     * and after the reload request. The position is the pager page to show; the id is unused.
     */
    @Override
    public void onItemSelected(int position, String themeId) {
        ((MakeThemeActivity) context).themeManager.getThemes().clear();
        ((MakeThemeActivity) context).wallpaperPagerAdapter.notifyDataSetChanged();
        ((MakeThemeActivity) context).themeManager.loadWallpapers(context, false);
        ((MakeThemeActivity) context).wallpaperPagerAdapter.notifyDataSetChanged();
        ((MakeThemeActivity) context).contentPager.setCurrentItem(position, true);
        // Uses dismissDialog so the saved category is not reselected over the page just chosen.
        galleryDialog.dismissDialog();
    }
}
