package egame.libs.image.worker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The actual AsyncTask that will process the image.
 */
class BitmapWorkerTask extends android.os.AsyncTask<Void, Void, BitmapDrawable> {
    final ImageWorker imageWorker;
    Object data;
    /**
     * Holds the imgPath given to loadImage. It is passed with the data string to the disk-cache
     * lookups, to processBitmap and to addBitmapToCache.
     */
    private String key;
    private final WeakReference<ImageView> imageViewReference;

    public BitmapWorkerTask(ImageWorker imageWorker, Object data, ImageView imageView, String key) {
        this.imageWorker = imageWorker;
        this.data = data;
        this.key = key;
        imageViewReference = new WeakReference<>(imageView);
    }

    /**
     * @return The ImageView associated with this task as long as the ImageView's task still points to this task as well.
     * Returns null otherwise.
     */
    private ImageView getAttachedImageView() {
        // Null when the view has been collected or now carries another task's placeholder, so a
        // stale task never overwrites a newer binding.
        final ImageView imageView = imageViewReference.get();
        final BitmapWorkerTask bitmapWorkerTask = ImageWorker.getBitmapWorkerTask(imageView);

        if (this == bitmapWorkerTask) {
            return imageView;
        }

        return null;
    }

    /**
     * Background processing.
     */
    @Override
    protected BitmapDrawable doInBackground(Void... params) {
        final String dataString = String.valueOf(data);
        String imgPath = key;
        Bitmap bitmap = null;
        BitmapDrawable drawable = null;

        // Wait here if work is paused and the task is not cancelled
        synchronized (imageWorker.pauseWorkLock) {
            // The condition is rechecked after every wake because notifyAll wakes all waiters.
            // Only unpausing or this task's cancellation lets it continue.
            while (imageWorker.pauseWork && !isCancelled()) {
                try {
                    imageWorker.pauseWorkLock.wait();
                } catch (InterruptedException e) {
                }
            }
        }

        // If the image cache is available and this task has not been cancelled by another
        // thread and the ImageView that was originally bound to this task is still bound back
        // to this task and our "exit early" flag is not set then try and fetch the bitmap from
        // the cache
        if (imageWorker.imageCache != null && !isCancelled()
                && getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
            // Each stage rechecks cancellation, the view binding and the exit flag, since any of
            // them can change while the previous stage runs.
            bitmap = imageWorker.imageCache.getBitmapFromDiskCache(dataString, imgPath);
        }
        File file = new File(dataString);
        if (bitmap == null && imageWorker.imageCache != null && !isCancelled()
                && getAttachedImageView() != null && !imageWorker.exitTasksEarly && file.exists()) {
            bitmap = imageWorker.imageCache.getBitmapFromDiskCache(dataString, imgPath);
        }

        // If the bitmap was not found in the cache and this task has not been cancelled by
        // another thread and the ImageView that was originally bound to this task is still
        // bound back to this task and our "exit early" flag is not set, then call the main
        // process method (as implemented by a subclass)
        if (bitmap == null && !isCancelled() && getAttachedImageView() != null
                && !imageWorker.exitTasksEarly) {
            // Subclass hook, run on this background thread with the original data object rather
            // than its string form.
            bitmap = imageWorker.processBitmap(data, key);
        }

        // If the bitmap was processed and the image cache is available, then add the processed
        // bitmap to the cache for future use. Note we don't check if the task was cancelled
        // here, if it was, and the thread is still running, we may as well add the processed
        // bitmap to our cache as it might be used again in the future
        if (bitmap != null) {
            if (AppConfig.isApi11) {
                drawable = new BitmapDrawable(imageWorker.resources, bitmap);
            } else {
                drawable = new RecyclingBitmapDrawable(imageWorker.resources, bitmap);
            }

            if (imageWorker.imageCache != null) {
                imageWorker.imageCache.addBitmapToCache(dataString, drawable, imgPath);
            }
        }

        return drawable;
    }

    /**
     * Once the image is processed, associates it to the imageView
     */
    @Override
    protected void onPostExecute(BitmapDrawable value) {
        // if cancel was called on this task or the "exit early" flag is set then we're done
        if (isCancelled() || imageWorker.exitTasksEarly) {
            // A result produced by doInBackground is still in the cache. Only the view update is
            // skipped.
            value = null;
        }

        final ImageView imageView = getAttachedImageView();
        // A null value means no bitmap was produced or it was discarded above, and the view then
        // keeps its placeholder.
        if (value != null && imageView != null) {
            imageWorker.setImageWithFade(imageView, value);
        }
    }

    @Override
    protected void onCancelled(BitmapDrawable value) {
        super.onCancelled(value);
        synchronized (imageWorker.pauseWorkLock) {
            // Wakes every task waiting on the pause lock so each rechecks its own pause and cancel
            // state.
            imageWorker.pauseWorkLock.notifyAll();
        }
    }
}
