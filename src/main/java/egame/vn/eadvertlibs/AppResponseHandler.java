/*
 * Handles the server's JSON reply to the ad request. On a good reply (ec == 0) it stores the
 * show-ad flag, replaces the in-memory and stored ad lists with the listed apps that are not
 * installed, and calls onDone. A failed request, a missing body, a nonzero ec or a parse error
 * falls back to loading the list from the database instead.
 */
package egame.vn.eadvertlibs;

import egame.vn.eadvertlibs.helper.AdSettings;
import egame.vn.eadvertlibs.helper.AsyncDatabaseHelper;
import egame.vn.eadvertlibs.database.AdAppDatabaseHelper;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.util.AdUtils;
import vn.branovex.etheme.log.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class AppResponseHandler extends JsonHttpResponseHandler {
	
	final AdvertLoader loader;

	AppResponseHandler(AdvertLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		loader.loadFromDatabase();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (response != null) {
			try {

				if (response.getInt("ec") == 0) {
					// Only a list that arrived holds off the next request for five minutes.
					AdSettings.setLastLoadTime(loader.activity, System.currentTimeMillis());
					// Only showad == 1 turns ads on; any other number stores false.
					int showAd = response.getInt("showad");
					AdSettings.setShowAd(loader.activity, showAd == 1);
					JSONObject da = response.getJSONObject("da");
					JSONArray ads = da.getJSONArray("cs");
					int length = ads.length();
					// The in-memory list is cleared even when the reply lists no apps, but the
					// table is deleted only when length > 0, so an empty reply leaves the database
					// unchanged.
					loader.apps.clear();
					if (length > 0) {
						// delete all table
						AdAppDatabaseHelper.deleteRows(loader.activity, loader.uri);
					}
					for (int i = 0; i < length; i++) {
						String packageName = ads.getJSONObject(i).getString("appid");
						// Apps already installed on the device are neither shown nor stored.
						if (!AdUtils.isPackageInstalled(loader.activity, packageName)) {
							AdIcon app = AdIcon.parse(ads.getJSONObject(i));
							// An item that does not parse whole is left out.
							if (app == null)
								continue;
							loader.apps.add(app);

							AsyncDatabaseHelper.insertAdAppInBackground(loader.activity, app, loader.uri);

						}
					}
					if (loader.listener != null)
						loader.listener.onDone();
				} else {
					loader.loadFromDatabase();
				}
			} catch (Exception e) {
				Logger.log("LoadAppTask", "load:   Alex => " + e.toString());
				loader.loadFromDatabase();
			}
		} else {
			loader.loadFromDatabase();
		}
	}

}
