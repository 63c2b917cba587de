/*
 * Handles the wallpaper category reply. Every id listed under "da" then "cs" removes the matching
 * rows from the list MenuBuilder built. Those ids are stored as the offline drop list, and then
 * onWallpaperMenuReady is called.
 */
package vn.branovex.etheme.maker.manager.menu;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import egame.launcher.dev.emakerlib.a.ThemePrefs;
import vn.branovex.etheme.maker.manager.download.ResultCallback;
import vn.branovex.etheme.maker.model.MenuItem;

class WallpaperMenuCallback implements ResultCallback {
	final MenuBuilder builder;
	private final ArrayList<MenuItem> items;

	WallpaperMenuCallback(MenuBuilder builder, ArrayList<MenuItem> items) {
		this.builder = builder;
		this.items = items;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			JSONObject data = result.getJSONObject("da");
			JSONArray jsonArray = data.getJSONArray("cs");
			int arrCategories = jsonArray.length();

			String cateString = "";
			for (int i = 0; i < arrCategories; i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				int jsonId = obj.getInt("id");

				for (Iterator<MenuItem> iterator = items.iterator(); iterator
						.hasNext();) {
					MenuItem item = iterator.next();
					if (item.getId() == jsonId) {
						iterator.remove();
						// The id is appended with a trailing comma, so removing 2 then 4 saves
						// "2,4,". That is the exact form MenuBuilder splits when offline.
						cateString += item.getId() + ",";
					}
				}
			}
			ThemePrefs.setDisabledWallpaperCategory(builder.context, cateString);

			if (builder.listener != null) {
				builder.listener.onWallpaperMenuReady();
			}
		} catch (JSONException e) {
			// A missing key or wrong type skips the save and the listener call, while rows already
			// removed stay removed.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {

	}
}
