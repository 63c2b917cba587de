/*
 * Runnable that inserts one theme row into MakeThemeDatabase.wallpaperUri unless a row with that
 * _id already exists; it builds a ThemeListItem from the id, category, icon list and current time,
 * and turns it into ContentValues for the insert.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

class ThemeSaveTask implements Runnable {
	private final int themeId;
	private final int categoryId;
	/**
	 * The comma-joined icon id list.
	 */
	private final String listIcon;
	private final Context context;

	ThemeSaveTask(int themeId, int categoryId,
				  String listIcon, Context context) {
		this.themeId = themeId;
		this.categoryId = categoryId;
		this.listIcon = listIcon;
		this.context = context;
	}

	@Override
	public void run() {
		Cursor cursor = null;
		ThemeListItem item = new ThemeListItem();
		item.setId(themeId);
		item.setCategory(String.valueOf(this.categoryId));
		item.setListIcon(listIcon);
		item.setTime(System.currentTimeMillis());
		ContentValues values = new ContentValues();
		ContentResolver resolver = context.getContentResolver();
		try {
			cursor = resolver.query(MakeThemeDatabase.wallpaperUri, Theme.PROJECTION, "_id" + " = "
					+ themeId, null, null);
			// Skip themes that are already stored
			if (cursor != null && cursor.getCount() > 0) {
				// The finally block still runs here, so the cursor is closed on this path.
				return;
			}
			item.fillContentValues(values);
			// Exceptions from the query or insert are swallowed, leaving no row and no report.
			resolver.insert(MakeThemeDatabase.wallpaperUri, values);
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
