package egame.libs.image.worker;

import android.os.AsyncTask;

/**
 * Disk-cache work off the UI thread: 0 and 1 open the disk cache, 2 closes it.
 */
class ImageCacheTask extends AsyncTask<Integer, Void, Void> {
    final ImageWorker worker;

    ImageCacheTask(ImageWorker worker) {
        this.worker = worker;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        ImageCache cache = worker.getImageCache();
        if (cache != null) {
            if (params[0] == 2) {
                cache.close();
            } else {
                cache.initDiskCache();
            }
        }
        return null;
    }
}
