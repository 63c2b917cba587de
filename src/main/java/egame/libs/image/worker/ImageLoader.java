package egame.libs.image.worker;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * The screens' image loader: an ImageFetcher with a cache whose files keep the given quality.
 */
public class ImageLoader extends ImageFetcher {
    private int quality;

    public ImageLoader(Context context, int quality) {
        super(context);
        this.quality = quality;
    }

    public void addCache(FragmentManager fm, ImageCacheParams cacheParams) {
        initCache(fm, cacheParams);
        setQuality(quality);
    }

    public void setQuality(int quality) {
        this.quality = quality;
        if (getImageCache() != null) {
            getImageCache().compressQuality = quality;
        }
    }
}
