/*
 * Stand-in for the phone's wallpaper service, as a Robolectric shadow of WallpaperManager: Robolectric
 * 4.18.1's own shadow of it cannot load on SDK 35 (it names a class of a later SDK), which leaves
 * WallpaperManager unusable. This one keeps the bitmap set last; a resource set after it clears it.
 * robolectric.properties registers it for every run.
 */
package host;

import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(WallpaperManager.class)
public class WallpaperManagerStandIn {
    private static Bitmap bitmap;

    @Implementation
    protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
    }

    @Implementation
    protected void setBitmap(Bitmap wallpaper) {
        bitmap = wallpaper;
    }

    /**
     * setResource here reads no resource and only forgets the kept bitmap, unlike
     * WallpaperManager, which sets the wallpaper from that resource's image.
     */
    @Implementation
    protected void setResource(int resid) {
        bitmap = null;
    }

    /** Each run starts with no wallpaper set. */
    @Resetter
    public static void reset() {
        bitmap = null;
    }

    /** The bitmap set last, or null when a resource was set after it. */
    public static Bitmap wallpaperBitmap() {
        return bitmap;
    }
}
