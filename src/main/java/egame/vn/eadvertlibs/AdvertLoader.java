/*
 * Starts an ad list load when constructed. With network access it asks the server at most once
 * every five minutes and otherwise reads the stored list from the database. Without network it
 * only reports onResult(true) and loads nothing.
 */
package egame.vn.eadvertlibs;

import android.app.Activity;
import android.net.Uri;

import com.loopj.android.http.JsonHttpResponseHandler;

import egame.vn.eadvertlibs.helper.AdSettings;
import egame.vn.eadvertlibs.helper.AsyncDatabaseHelper;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.util.AdUtils;
import vn.branovex.etheme.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdvertLoader {

	public AdvertLoader(Activity activity, AdvertListener listener, ArrayList<AdIcon> apps, Uri uri) {
		super();
		this.activity = activity;
		this.listener = listener;
		this.apps = apps;
		this.uri = uri;

		// --------------------------------------------------------------------------//
		// LOAD APP
		// --------------------------------------------------------------------------//
		if (AdUtils.hasInternetAccess()) {
			long lastTime = AdSettings.getLastLoadTime(activity);
			// Field initializers run before this constructor body, so timeoutMillis, callback and
			// responseHandler are already set here, although they are declared below it.
			if (System.currentTimeMillis() - lastTime > timeoutMillis) {
				new LoadAppTask(this).execute();
			} else {
				Logger.log("LoadAppTask", "LoadAppTask:  Alex => get app from db ");
				loadFromDatabase();
			}

		} else {
			if (listener != null) {
				listener.onResult(true);
			}
		}
	}

	/**
	 * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
	 */
	private int timeoutMillis = 1000 * 60 * 5;

	Activity activity;
	AdvertListener listener;
	List<AdIcon> apps;
	Uri uri;

	private LoadCallback callback = new DbLoadCallback(this);

	final void loadFromDatabase() {
		// If the query calls back through callback, DbLoadCallback posts onDone to the UI thread.
		AsyncDatabaseHelper.queryAdAppsInBackground(activity, apps, callback, uri);

	}

	JsonHttpResponseHandler responseHandler = new AppResponseHandler(this);
}
