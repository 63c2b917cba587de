package egame.libs.image.worker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The drawable BitmapWorkerTask hands out on platforms without bitmap recycling support (before API 11).
 */
class RecyclingBitmapDrawable extends BitmapDrawable {

    RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
