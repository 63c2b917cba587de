package vn.branovex.etheme.maker.manager.listener;

/**
 * Reports a pick in the icon menu or the wallpaper menu, with the item's id and its list position.
 */
public interface MenuSelectListener {
    void onIconItemSelected(int id, int position);

    void onWallpaperItemSelected(int id, int position);
}
