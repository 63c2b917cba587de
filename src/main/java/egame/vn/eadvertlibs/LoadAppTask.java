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
		RequestParams params1 = new RequestParams();
		params1.put("method", "advert.adflexcampain");
		params1.put("dvid", AdUtils.getAndroidId(loader.activity));
		params1.put("download_type", "apk");
		params1.put("os", "1");
		params1.put("device_request", 1);
		client.get("http://sv.adapi.example:8787/mapi/advert", params1, loader.responseHandler);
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
