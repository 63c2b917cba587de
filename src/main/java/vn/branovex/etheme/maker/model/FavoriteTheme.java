/*
 * Stores favorite themes as rows behind MakeThemeDatabase.likeUri, keyed by theme id with a
 * category id and an islike value. The static helpers insert, delete and look up rows through the
 * context's ContentResolver by _id, and toContentValues maps an instance onto those same columns.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

public class FavoriteTheme {

	private String id;
	private int categoryId;
	private boolean liked = false;
	private static final String[] PROJECTION = new String[]{
			"_id",
			"islike",
			"idcata"
	};

	public FavoriteTheme() {
	}

	public FavoriteTheme(String id, int categoryId, boolean liked) {
		this.id = id;
		this.categoryId = categoryId;
		this.liked = liked;
	}

	public static void removeFavorite(Context context, String id) {
		if (context != null) {
			ContentResolver cr = context.getContentResolver();
			if (cr != null) {
				// The id is wrapped in double quotes in the selection; every row with that _id is
				// deleted.
				String selection = "_id" + " = \"" + id + "\"";
				cr.delete(MakeThemeDatabase.likeUri, selection, null);
			}
		}
	}

	public static void addFavorite(Context context, String id, int categoryId) {
		// Always stored as liked; unlike the other helpers, this one does not check the context
		// for null.
		FavoriteTheme favoriteTheme = new FavoriteTheme(id, categoryId, true);
		ContentValues values = new ContentValues();
		favoriteTheme.toContentValues(values);
		ContentResolver cr = context.getContentResolver();
		cr.insert(MakeThemeDatabase.likeUri, values);
	}

	public static boolean isFavorite(Context context, String id) {
		if (context == null)
			return false;
		boolean checked = false;
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr.query(MakeThemeDatabase.likeUri, PROJECTION, "_id" + " = \"" + id
					+ "\"", null, null);
			// True when at least one row matches; any exception leaves the result false.
			checked = cursor != null && cursor.getCount() > 0;
			cursor.close();
		} catch (Exception e) {
		}
		return checked;
	}

	public String getId() {
		return id;
	}

	public void toContentValues(ContentValues values) {
		values.put("_id", getId());
		values.put("idcata", getCategoryId());
		values.put("islike", isLiked());
	}

	public int getCategoryId() {
		return categoryId;
	}

	public boolean isLiked() {
		return liked;
	}

}
