/*
 * Told when the wallpaper or icon rows are built and filtered.
 */
package vn.branovex.etheme.maker.manager.menu;

public interface MenuListener {
	public void onWallpaperMenuReady();
	public void onIconMenuReady();
}
