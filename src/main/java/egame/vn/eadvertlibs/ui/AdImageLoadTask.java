package egame.vn.eadvertlibs.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.util.AdUtils;
import egame.vn.eadvertlibs.util.IconDimens;

/**
 * The Class AdImageLoadTask.
 */
class AdImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	
	/** The app item view. */
	final AdLineView view;

	/** The url. */
	private String url;

	/** The ad whose icon is loaded. */
	private AdIcon ad;

	/**
	 * Instantiates a new ad image load task.
	 * 
	 * @param view
	 *            the ad line view
	 * @param ad
	 *            the ad whose icon is loaded
	 */
	public AdImageLoadTask(AdLineView view, AdIcon ad) {
		this.view = view;
		this.ad = ad;
	}

	/**
	 * Fetch bitmap.
	 * 
	 * @param url
	 *            the url
	 * @return the bitmap
	 */
	private Bitmap fetchBitmap(String url) {
		// The url is kept on the task. This runs on the background thread through doInBackground.
		this.url = url;
		Bitmap bitmap = null;
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		InputStream is = null;

		try {
			HttpResponse response = httpclient.execute(httpGet);
			StatusLine status = response.getStatusLine();
			int statusCode = status.getStatusCode();
			// A non-200 status, a missing entity or any exception all end with a null bitmap.
			if (statusCode == HttpURLConnection.HTTP_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					try {
						is = entity.getContent();
						return BitmapFactory.decodeStream(is);
					} finally {
						// Closing the stream and consuming the entity in finally releases the
						// connection even when decoding throws.
						if (is != null) {
							is.close();
						}
						entity.consumeContent();
					}
				}
			}
		} catch (Exception err) {
			// Aborting frees the request after any failure, and the null bitmap is returned below.
			httpGet.abort();
		} finally {
			// The client is made for this one call; shutting it down releases its connection
			// whatever the status, including an answer whose entity was never read.
			httpclient.getConnectionManager().shutdown();
		}
		return bitmap;
	}

	/**
	 * Fetch bitmap in background.
	 * 
	 * @param params
	 *            the params
	 * @return the bitmap
	 */
	protected Bitmap fetchBitmapInBackground(String... params) {
		return fetchBitmap(params[0]);
	}

	/**
	 * Show bitmap.
	 * 
	 * @param bitmap
	 *            the bitmap
	 */
	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			// The bitmap is scaled to a square of iconSize before the circle crop. For example,
			// 512x300 is stretched to iconSize by iconSize.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
					IconDimens.iconSize, IconDimens.iconSize, true);
			bitmap = AdUtils.createCircleBitmap(scaledBitmap);			
		}
		// applyIcon is also called with null, so the view is told about failed loads too.
		view.applyIcon(ad, bitmap);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return fetchBitmapInBackground(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		showBitmap(bitmap);
	}
}
