/*
 * Sends the ad list request from a background thread, and the HTTP client delivers the reply to
 * the loader's AppResponseHandler. onPostExecute calls onDone on the UI thread once doInBackground
 * has returned, which is after the request is issued rather than after its reply.
 */
package egame.vn.eadvertlibs;

import android.os.AsyncTask;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import egame.vn.eadvertlibs.util.AdUtils;

class LoadAppTask extends AsyncTask<Void, Void, Void> {

	final AdvertLoader loader;
	
	LoadAppTask(AdvertLoader loader) {
		this.loader = loader;
	}

	protected Void requestAds(Void... params) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();
		requestParams.put("method", "advert.adflexcampain");
		requestParams.put("dvid", AdUtils.getAndroidId(loader.activity));
		requestParams.put("download_type", "apk");
		requestParams.put("os", "1");
		requestParams.put("device_request", 1);
		// The call only queues the request, so this method returns before any reply arrives.
		client.get("http://sv.adapi.example:8787/mapi/advert", requestParams, loader.responseHandler);
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return requestAds(params);
	}

	protected void onPostExecute(final Void result) {
		super.onPostExecute(result);
		if (loader.listener != null) {
			loader.listener.onDone();
		}
	}
}
