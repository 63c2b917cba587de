package egame.libs.image.worker;

import android.content.Context;

import java.io.File;

/**
 * Where an ImageCache keeps its files and how much memory it may take.
 */
public class ImageCacheParams {
    final File diskCacheDir;
    int memCacheSize = 4 * 1024 * 1024;

    public ImageCacheParams(Context context, String uniqueName) {
        diskCacheDir = new File(context.getCacheDir(), uniqueName);
    }

    /**
     * The share of the VM's largest heap that the memory cache may hold.
     */
    public void setMemoryCachePercent(float percent) {
        memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
    }
}
