/*
 * Request task used for every server call. It appends the device id and os=1 to the URL. On a
 * reply, it compares the server's vcmhd version with the stored server version and the installed
 * version code.
 */
package vn.branovex.etheme.maker.manager.download;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

public class VersionCheckTask extends JsonRequestTask {

	public VersionCheckTask(Context context, RequestQueue queue, ResultCallback listener, String url) {
		super(context, queue, listener, url + "&dvid=" + BaseApplication.getAndroidId() + "&os=1");
	}

	@Override
	protected void parseResponse(JSONObject response) throws JSONException {
		// A reply without vcmhd throws here, and the response listener then reports onError
		// instead of onSuccess.
		int maxVersion = response.getInt("vcmhd");
		// Notifies only when the server value differs from the stored one and exceeds the
		// installed code; storing it stops repeat notices. For example, stored 10, installed 12
		// and server 13 notifies and stores 13.
		if (maxVersion != MakeThemePrefs.getVersionServer(contextRef.get())) {
			if (maxVersion > BaseApplication.getVersionCode()) {
				UpdateChecker.showUpdateNotification(contextRef.get());
				MakeThemePrefs.setVersionServer(contextRef.get(), maxVersion);
			}
		}

	}

}
