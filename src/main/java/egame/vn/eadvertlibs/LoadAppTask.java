package egame.vn.eadvertlibs;

import android.os.AsyncTask;

import com.b.a.a.x;

import egame.vn.eadvertlibs.helper.AdSettings;
import egame.vn.eadvertlibs.util.AdUtils;

class LoadAppTask extends AsyncTask<Void, Void, Void> {

	final AdvertLoader loader;
	
	LoadAppTask(AdvertLoader loader) {
		this.loader = loader;
	}

	protected Void requestAds(Void... params) {
		com.b.a.a.a_2 client = new com.b.a.a.a_2();
		x params1 = new x();
		params1.a("method", "advert.adflexcampain");
		params1.a("dvid", AdUtils.getAndroidId(loader.activity));
		params1.a("download_type", "apk");
		params1.a("os", "1");
		params1.a("device_request", 1);
		client.a("http://sv.adapi.example:8787/mapi/advert", params1, loader.responseHandler);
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
			AdSettings.setLastLoadTime(loader.activity, System.currentTimeMillis());
		}
	}
}
