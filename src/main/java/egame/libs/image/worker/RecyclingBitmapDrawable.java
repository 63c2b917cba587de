package egame.libs.image.worker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable for platforms without bitmap recycling support; it frees its bitmap once it is
 * neither cached nor shown.
 */
class RecyclingBitmapDrawable extends BitmapDrawable {
    private int cacheRefCount = 0;
    private int displayRefCount = 0;

    RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    void setIsCached(boolean isCached) {
        synchronized (this) {
            cacheRefCount += isCached ? 1 : -1;
        }
        checkState();
    }

    void setIsDisplayed(boolean isDisplayed) {
        synchronized (this) {
            displayRefCount += isDisplayed ? 1 : -1;
        }
        checkState();
    }

    private synchronized void checkState() {
        Bitmap bitmap = getBitmap();
        if (cacheRefCount <= 0 && displayRefCount <= 0 && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
