/*
 * Downloads one image over HTTP on a background thread and puts it into a dialog's icon view.
 * doInBackground passes the first URL to fetchBitmap, which uses a fresh client for that single
 * request. onPostExecute then hands the result to showBitmap on the UI thread. Any failure
 * produces null, which leaves the dialog's placeholder image in place.
 */
package egame.vn.eadvertlibs.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import egame.vn.eadvertlibs.model.AdIcon;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    private String imageUrl;
    private AdIcon ad;

    final BaseAlertDialog dialog;

    public ImageLoadTask(BaseAlertDialog dialog, AdIcon adInfo) {
        this.dialog = dialog;
        this.ad = adInfo;
    }

    /**
     * Returns null when the status is not 200, when the response has no entity, when any exception
     * is thrown, or when BitmapFactory cannot decode the bytes.
     */
    private Bitmap fetchBitmap(String url) {
        Bitmap bitmap = null;
        imageUrl = url;
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet request = new HttpGet(url);
        HttpResponse response;
        try {
            response = client.execute(request);
            final int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) return bitmap;
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {
                    inputStream = entity.getContent();
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // Consuming the entity after closing the stream lets the connection finish
                    // cleanly before the client is shut down.
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {
            // Aborting the request drops a half-read connection before the finally block shuts the
            // client down.
            request.abort();
        } finally {
            // The client is made for this one call, so its connections are released with it.
            client.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    protected Bitmap fetchFirstBitmap(String... url) {
        return fetchBitmap(url[0]);
    }

    /**
     * A null bitmap from a failed load is ignored, so the icon keeps its placeholder.
     */
    protected void showBitmap(Bitmap bitmap) {
        if (dialog.iconView!= null && bitmap!= null){
            dialog.iconView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return fetchFirstBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    @Override
    protected void onPreExecute() {}
}
