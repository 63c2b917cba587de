/*
 * Fills a caller's list with wallpaper or icon menu rows and marks the row matching the saved
 * category as selected. It then drops the categories the server reported. Offline, the drop list
 * is the saved comma-separated ids and the listener fires before the add method returns. Online, a
 * callback filters the list when the request succeeds and fires the listener then. The list is
 * final only once the matching ready method has run.
 */
package vn.branovex.etheme.maker.manager.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.c.NetworkUtil;
import egame.launcher.dev.emakerlib.a.ThemePrefs;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.download.UpdateChecker;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.model.MenuItem;

public class MenuBuilder {

	/**
	 * Read straight from this object by the callbacks in this package, to save the drop list and
	 * to notify.
	 */
	Context context;
	MenuListener listener;
	public static int TYPE_ONE = 1;
	public static int TYPE_TWO = 2;
	public static int TYPE_THREE = 3;
	public static int TYPE_FOUR = 4;
	public static int TYPE_FIVE = 5;
	public static int TYPE_SIX = 6;
	public static int TYPE_SEVEN = 7;
	public static int TYPE_EIGHT = 8;
	public static int TYPE_NINE = 9;

	public MenuBuilder(Context context, MenuListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Row ids are 100, 200, 300 and 400 for the fixed rows, 0 for the heading row, then the
	 * category rows. The first category gets 1002 and the others get their array index. The array
	 * A, B, C gives ids 1002, 1 and 2, so a saved category id of 2 selects C.
	 */
	public void addWallpaperItems(ArrayList<MenuItem> items) {
		String wallpapersTitle = AppConfig.wallpaperType;

		String[] siteSectionArray = this.context.getResources().getStringArray(
				R.array.menu_category_wallpaper);

		int TYPE_FIRST = 100;
		String takeNewPhotoTitle = this.context.getResources().getString(
				R.string.wallpaper_take_new_photo);
		items.add(new MenuItem(TYPE_FIRST, takeNewPhotoTitle, wallpapersTitle,
				false, false));

		int TYPE_SECOND = 200;
		String chooseFromGallery = this.context.getResources().getString(
				R.string.wallpaper_choose_from_gallery);
		// Rows 200, 300 and 400 need both the saved position (1, 2 or 3) and a saved category id
		// equal to the row id to show as selected. Row 100 is never selected.
		if (MakeThemePrefs.getPositionCategoryWallpaper(context) == 1
				&& MakeThemePrefs.getCategoryWallpaperId(context) == TYPE_SECOND) {
			items.add(new MenuItem(TYPE_SECOND, chooseFromGallery,
					wallpapersTitle, false, true));
		} else {
			items.add(new MenuItem(TYPE_SECOND, chooseFromGallery,
					wallpapersTitle, false, false));
		}

		int TYPE_THIRD = 300;
		String searchOnline = this.context.getResources().getString(
				R.string.wallpaper_search_online);
		if (MakeThemePrefs.getPositionCategoryWallpaper(context) == 2
				&& MakeThemePrefs.getCategoryWallpaperId(context) == TYPE_THIRD) {
			items.add(new MenuItem(TYPE_THIRD, searchOnline, wallpapersTitle,
					false, true));
		} else {
			items.add(new MenuItem(TYPE_THIRD, searchOnline, wallpapersTitle,
					false, false));
		}

		int TYPE_FOURTH = 400;
		String myLoveThemes = this.context.getResources().getString(
				R.string.wallpaper_mylove_theme);
		if (MakeThemePrefs.getPositionCategoryWallpaper(context) == 3
				&& MakeThemePrefs.getCategoryWallpaperId(context) == TYPE_FOURTH) {
			items.add(new MenuItem(TYPE_FOURTH, myLoveThemes, wallpapersTitle,
					false, true));
		} else {
			items.add(new MenuItem(TYPE_FOURTH, myLoveThemes, wallpapersTitle,
					false, false));
		}

		String categoryTitle = this.context.getResources().getString(
				R.string.category);
		items.add(new MenuItem(0, categoryTitle, wallpapersTitle, true, false));

		// The first category gets its own id, the others use their index
		int TYPE_EXCEPT_FIRST = 1002;
		int index = 0;
		for (String title : siteSectionArray) {
			if (index == 0) {
				// getCategoryWallpaperId defaults to 1002, so with nothing saved this first
				// category row is the selected one.
				if (MakeThemePrefs.getCategoryWallpaperId(context) == TYPE_EXCEPT_FIRST) {
					items.add(new MenuItem(TYPE_EXCEPT_FIRST, title, wallpapersTitle, false, true));
				} else {
					items.add(new MenuItem(TYPE_EXCEPT_FIRST, title, wallpapersTitle, false, false));
				}

			} else {

				if (index == MakeThemePrefs
						.getCategoryWallpaperId(context)) {
					items.add(new MenuItem(index, title, wallpapersTitle,
							false, true));
				} else {
					items.add(new MenuItem(index, title, wallpapersTitle,
							false, false));
				}
			}
			index++;
		}

		if (!NetworkUtil.isNetworkAvailable(context)) {
			// Without network, remove the categories stored from the last server response
			String data = ThemePrefs.getDisabledWallpaperCategory(context);
			// The saved string ends with a comma. For "2,4," split drops the trailing empty piece
			// and gives 2 and 4. An empty string fails the check, so nothing is removed. A piece
			// that is not a number makes parseInt throw NumberFormatException.
			if (!data.isEmpty() && data.length() > 1 && data.contains(",")) {
				String[] ids = data.split(",");
				for (int i = 0; i < ids.length; i++) {
					int id = Integer.parseInt(ids[i]);
					// Removal scans every row in the list, including the fixed rows and rows added
					// before this call.
					for (Iterator<MenuItem> iterator = items.iterator(); iterator
							.hasNext();) {
						MenuItem item = iterator.next();
						if (item.getId() == id)
							iterator.remove();
					}
				}
			}
			if (listener != null) {
				listener.onWallpaperMenuReady();
			}
		} else {
			// WallpaperMenuCallback.onSuccess calls the listener later, once the request returns.
			UpdateChecker.loadCategories(this.context,
					new WallpaperMenuCallback(this, items));
		}
	}

	/**
	 * Icon categories get ids 1, 2, 3 and so on in array order. A row is selected when its id
	 * equals the saved icon category id.
	 */
	public void addIconItems(ArrayList<MenuItem> items) {
		String[] siteSectionArray = this.context.getResources().getStringArray(
				R.array.menu_category_icon);

		String iconTitle = AppConfig.iconType;

		int TYPE_INIT = 1;
		for (String title : siteSectionArray) {
			if (TYPE_INIT == MakeThemePrefs.getCategoryIconId(context)) {
				items.add(new MenuItem(TYPE_INIT, title, iconTitle, false, true));
			} else {
				items.add(new MenuItem(TYPE_INIT, title, iconTitle, false,
						false));
			}
			TYPE_INIT++;
		}

		if (!NetworkUtil.isNetworkAvailable(context)) {
			// Without network, remove the categories stored from the last server response
			String data = ThemePrefs.getDisabledIconCategory(context);
			// Same format and parsing as the wallpaper drop list, read from the icon key instead.
			if (!data.isEmpty() && data.length() > 1 && data.contains(",")) {
				String[] ids = data.split(",");
				for (int i = 0; i < ids.length; i++) {
					int id = Integer.parseInt(ids[i]);
					// Icon ids start at 1, as the wallpaper index ids do. If both menus share one
					// list, a dropped icon id can also remove a wallpaper row with that id.
					for (Iterator<MenuItem> iterator = items.iterator(); iterator
							.hasNext();) {
						MenuItem item = iterator.next();
						if (item.getId() == id)
							iterator.remove();
					}
				}
			}
			if (listener != null) {
				listener.onIconMenuReady();
			}
		} else {
			// IconMenuCallback does the filtering and calls onIconMenuReady when the request
			// succeeds.
			UpdateChecker.loadIconCategories(this.context,
					new IconMenuCallback(this, items));
		}
	}
}
