package egame.libs.image.worker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A memory cache of drawables and a disk cache of their bitmaps, both by key (a name such as
 * "egtheme_7"). One cache serves each disk folder.
 */
public class ImageCache {
    private static final Map<File, ImageCache> caches = new HashMap<File, ImageCache>();

    private final ImageCacheParams params;
    private LruCache<String, BitmapDrawable> memoryCache;
    private boolean diskCacheReady = false;
    int compressQuality = 100;

    private ImageCache(ImageCacheParams params) {
        this.params = params;
        memoryCache = new LruCache<String, BitmapDrawable>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };
    }

    public static synchronized ImageCache getInstance(FragmentManager fm, ImageCacheParams params) {
        ImageCache cache = caches.get(params.diskCacheDir);
        if (cache == null) {
            cache = new ImageCache(params);
            caches.put(params.diskCacheDir, cache);
        }
        return cache;
    }

    synchronized void initDiskCache() {
        diskCacheReady = params.diskCacheDir.isDirectory() || params.diskCacheDir.mkdirs();
    }

    private File fileFor(String key) {
        return new File(params.diskCacheDir, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    public BitmapDrawable getBitmapFromMemCache(String data, String key) {
        return memoryCache == null ? null : memoryCache.get(key);
    }

    public synchronized Bitmap getBitmapFromDiskCache(String data, String key) {
        File file = fileFor(key);
        return diskCacheReady && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void addBitmapToCache(String data, BitmapDrawable value, String key) {
        if (key == null || value == null) {
            return;
        }
        if (memoryCache != null) {
            memoryCache.put(key, value);
        }
        synchronized (this) {
            File file = fileFor(key);
            if (!diskCacheReady || file.exists()) {
                return;
            }
            Bitmap bitmap = value.getBitmap();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                            compressQuality, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    public void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }

    public synchronized void clearCache() {
        clearMemoryCache();
        File[] files = params.diskCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Files are written as they come, so nothing waits to be flushed. */
    public void flush() {
    }

    public synchronized void close() {
        diskCacheReady = false;
    }

    public synchronized void release() {
        clearMemoryCache();
        close();
        caches.remove(params.diskCacheDir);
    }
}
