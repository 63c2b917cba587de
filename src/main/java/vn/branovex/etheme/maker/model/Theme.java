/*
 * Models a theme with its id, name, category, icon ids and display flags, and fills themes from a
 * JSON theme object, from rows of MakeThemeDatabase.wallpaperUri for one category, or from a JSON
 * search result array. parseTheme also hands each parsed theme to a background ThemeSaveTask that
 * stores its icon ids as a comma-joined string, which loadThemesByCategory later splits back into
 * integers. Themes can also pass through a Parcel.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

public class Theme implements Parcelable {

	/**
	 * Shared with ThemeSaveTask, which needs only _id to test whether a row exists.
	 */
	static final String[] PROJECTION = new String[]{
			"_id"
	};

	public String id;
	public String name;
	public ArrayList<Integer> iconIds;
	public boolean downloaded = false;
	public String category;
	public String listIcon;
	public String time;
	public String liked = "false";
	public boolean selected = false;

	public Theme() {
		super();
	}

	public Theme(Parcel in) {
		this();
		this.id = in.readString();
		this.name = in.readString();
		this.category = in.readString();
		this.listIcon = in.readString();
		this.time = in.readString();
		this.liked = in.readString();
		// Read in the order writeToParcel writes; iconIds and selected are not parcelled, so they
		// come back null and false.
		this.downloaded = in.readByte() != 0;
	}

	public Theme(String id, String name, String category, String listIcon, String time, String liked, boolean downloaded) {
		this.id = id;
		this.name = name;
		this.category = category;
		this.listIcon = listIcon;
		this.time = time;
		this.liked = liked;
		this.downloaded = downloaded;
	}

	public static Theme parseTheme(Context context, JSONObject object, int categoryId) {
		// Created inside the try, so a JSONException afterwards returns a partly filled theme, not
		// null, and starts no save.
		Theme theme = null;
		try {
			theme = new Theme();
			int id = object.getInt("id");
			theme.setId(String.valueOf(id));
			JSONArray ics = object.getJSONArray("ics");
			String listicon = "";
			int len = ics.length();
			ArrayList<Integer> iconIds = new ArrayList<>();
			for (int i = 0; i < len; i++) {
				int iconID = ics.getInt(i);
				iconIds.add(iconID);
				// Each id gets a trailing comma, so ics [3, 7] becomes "3,7,"; split drops the
				// empty last piece when it is read back.
				listicon += (String.valueOf(iconID) + ",");
			}
			theme.setIconIds(iconIds);
			// Runs on a separate thread, so the theme returns before its row is written.
			saveThemeInBackground(context, id, categoryId, listicon);
			return theme;
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return theme;
	}

	public static void saveThemeInBackground(Context context, int id, int category, String listicon) {
		if (context != null) {
			ThemeSaveTask themeSaveTask = new ThemeSaveTask(id, category, listicon, context);
			Thread thread = new Thread(themeSaveTask);
			thread.start();
		}
	}

	public static void loadThemesByCategory(Context context, ArrayList<Theme> themes, int category) {
		Cursor cursor = null;
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[]{"_id", "name", "category", "listicon", "state", "time"};
		try {
			// Category is matched as a quoted string; only id, name and icon ids are copied into
			// each Theme, though more columns are requested.
			cursor = cr.query(MakeThemeDatabase.wallpaperUri, projection, "category" + " = " + "'" + category
					+ "'", null, null);
			while (cursor.moveToNext()) {
				Theme theme = new Theme();
				ArrayList<Integer> iconIds = new ArrayList<>();
				int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				String listicons = cursor.getString(cursor.getColumnIndexOrThrow("listicon"));
				// A string of one character or less yields an empty icon list.
				if(!listicons.isEmpty() && listicons.length() > 1) {
					String[] icons = listicons.split(",");
					for (String item : icons) {
						iconIds.add(Integer.parseInt(item));
					}
				}
				theme.setId(String.valueOf(id));
				theme.setName(name);
				theme.setIconIds(iconIds);
				themes.add(theme);
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception ex) {
			// Any failure, such as a non-numeric icon id, stops the read; themes already added
			// stay and the cursor is closed.
			if(cursor != null)
				cursor.close();
		}
	}

	public static void parseSearchResults(ArrayList<Theme> themes, JSONObject object) {
		if (object != null) {
			try {
				// A result missing any of the four keys throws, skipping it and all later results
				// while earlier ones stay added.
				JSONArray data = object.getJSONArray("results");
				int len = data.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = data.getJSONObject(i);
					String name = item.getString("content");
					String imageUrl = item.getString("unescapedUrl");
					String thumbUrl = item.getString("tbUrl");
					String id = item.getString("imageId");
					themes.add(new Theme(id, name, "", imageUrl, thumbUrl, "true", false));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIconIds(ArrayList<Integer> icons) {
		this.iconIds = icons;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getThumbnailPath() {
		// Both path builders append the id plus ".jpg" to a directory prefix AppConfig gives for
		// the current density scale, e.g. 42.jpg for id 42.
		String dir = AppConfig.getWallpaperUrl(BaseApplication.getDensityScale());
		return dir + getId() + ".jpg";
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImagePath() {
		String dir = AppConfig.getThumbUrl(BaseApplication.getDensityScale());
		return dir + getId() + ".jpg";
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return this.category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isDownloaded() {
		return downloaded;
	}

	public boolean isSelected() {
		return selected;
	}

	public ArrayList<Integer> getIconIds() {
		return iconIds;
	}

	public String getTime() {
		return time;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.category);
		dest.writeString(this.listIcon);
		dest.writeString(this.time);
		dest.writeString(this.liked);
		dest.writeByte((byte) (this.downloaded ? 1 : 0));
	}

	public static final Parcelable.Creator<Theme> CREATOR = new ThemeCreator();
}
