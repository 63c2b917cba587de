/*
 * The constructor holds the target view weakly. doInBackground decodes the first path on a worker
 * thread, and onPostExecute, on the UI thread, sets the bitmap only if the view still exists and
 * decoding gave a result.
 */
package vn.branovex.etheme.maker.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes an image file, scaled down to about the screen's size, off the UI thread into an ImageView.
 */
public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
	private final WeakReference<ImageView> imageViewReference;

	public BitmapWorkerTask(ImageView imageView) {
		imageViewReference = new WeakReference<ImageView>(imageView);
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		// Only the first path is read; executing with no path throws at this index.
		return decodeScaledFile(paths[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		ImageView imageView = imageViewReference.get();
		if (imageView != null && bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Decodes the file with the largest power-of-two sample size that keeps it at least as large
	 * as the screen, or gives null when it cannot be decoded.
	 */
	public static Bitmap decodeScaledFile(String path) {
		DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only pass fills outWidth and outHeight without allocating pixels. If the file
		// can't be read they are not positive, the loop never runs, and the sample size stays 1.
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles while both halved sides still cover the screen: a 4320 × 7680 image on a 1080 ×
		// 1920 screen goes to 2, then 4, stops before 8, and decodes at 1080 × 1920.
		while (options.outWidth / (sampleSize * 2) >= screen.widthPixels
				&& options.outHeight / (sampleSize * 2) >= screen.heightPixels) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
