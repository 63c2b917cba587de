package egame.libs.image.worker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

/**
 * This class wraps up completing some arbitrary long running work when loading a
 * bitmap to an ImageView. It handles things like using a memory and disk cache
 * and running the work in a background thread.
 */
public abstract class ImageWorker {
    /**
     * When true, decoded results are faded in through setImageWithFade. Memory-cache hits in
     * loadImage are always set directly, with no fade.
     */
    private boolean fadeIn = true;
    /**
     * Set through setExitTasksEarly. Tasks check it before each stage and drop their result in
     * onPostExecute when it is true.
     */
    boolean exitTasksEarly = false;
    protected boolean pauseWork = false;
    private Bitmap loadingBitmap;
    ImageCache imageCache;
    private ImageCacheParams cacheParams;
    /**
     * Monitor guarding pauseWork. Tasks wait on it while work is paused, and setPauseWork(false)
     * and task cancellation call notifyAll on it.
     */
    final Object pauseWorkLock = new Object();
    protected Resources resources;

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    protected ImageWorker(Context context) {
        this.resources = context.getResources();
    }

    /**
     * With fading on, the view gets a TransitionDrawable whose second layer is the new drawable,
     * cross-faded in over 150 ms.
     */
    void setImageWithFade(ImageView imageView, Drawable drawable) {
        if (fadeIn) {
            final TransitionDrawable td = new TransitionDrawable(
                    new Drawable[]{
                            new ColorDrawable(Color.TRANSPARENT),
                            drawable});
            imageView.setImageDrawable(td);
            td.startTransition(150);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Returns the BitmapWorkerTask associated with a ImageView. This is used to
     * check if the current task should be cancelled when a new task is
     * started.
     */
    static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        // A null view, a drawable that is not an AsyncDrawable, or a cleared weak reference all
        // give null, meaning no task is pending on the view.
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }

        return null;
    }

    /**
     * Returns true if the current download has been canceled or if there was no
     * download in progress on this ImageView. Returns false if the work in
     * progress deals with the same data. The work is not stopped in that case.
     */
    public static boolean cancelPotentialWork(Object data, ImageView imageView, String imgPath) {
        // Data is compared with equals, so an equal key keeps the running task and nothing new
        // starts. A pending task whose data is null is always cancelled.
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            final Object bitmapData = bitmapWorkerTask.data;
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    protected abstract Bitmap processBitmap(Object data, String imgPath);

    public void clearCache() {
        if (imageCache != null) {
            imageCache.clearCache();
        }
    }

    public void initCache(FragmentManager fm, ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        imageCache = ImageCache.getInstance(fm, this.cacheParams);
        new ImageCacheTask(this).execute(1);
    }

    public void loadImage(Object data, ImageView imageView, String imgPath) {
        // Null data is ignored, and the view keeps whatever it already shows.
        if (data == null) {
            return;
        }
        BitmapDrawable value = null;
        if (imageCache != null) {
            // The memory-cache key is the string form of data together with imgPath. A hit is set
            // at once, with no task and no fade.
            value = imageCache.getBitmapFromMemCache(String.valueOf(data), imgPath);
        }
        if (value != null) {
            imageView.setImageDrawable(value);
        } else if (cancelPotentialWork(data, imageView, imgPath)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(this, data, imageView, imgPath);
            // The placeholder carrying the task must be on the view before the task starts,
            // because the task skips its work unless getAttachedImageView finds it still bound to
            // this view.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            task.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        // Unpausing wakes tasks blocked in the pause loop so they see the exit flag instead of
        // waiting indefinitely.
        this.setPauseWork(false);
    }

    public void flushCache() {
        if (imageCache != null) {
            imageCache.flush();
        }
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseWorkLock) {
            this.pauseWork = pauseWork;
            // Only unpausing needs to wake waiters. Setting pause to true makes tasks block at
            // their next check.
            if (!this.pauseWork) {
                pauseWorkLock.notifyAll();
            }
        }
    }

    protected void closeCache() {
        if (imageCache != null) {
            imageCache.close();
        }
    }

    protected void shutdown() {
        if (imageCache != null) {
            imageCache.release();
            // Cleared so later cache calls here become no-ops and tasks skip their cache steps.
            imageCache = null;
        }
    }

    protected ImageCache getImageCache() {
        return imageCache;
    }

    protected void clearCacheMemory() {
        if (imageCache != null) {
            imageCache.clearMemoryCache();
        }
    }

    public void initDiskCache() {
        new ImageCacheTask(this).execute(0);
    }

    public void closeDiskCache() {
        new ImageCacheTask(this).execute(2);
    }
}
