/*
 * Static helpers for the ad views: screen density, bitmaps sized to IconDimens.iconSize, a check
 * for an installed package, the device's Android ID, and a connectivity test that runs an external
 * ping command.
 */
package egame.vn.eadvertlibs.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.provider.Settings;

import java.io.IOException;

public class AdUtils {

    /** The command whose exit code tells whether the network answers; runs point it at this machine. */
    public static String pingCommand = "/system/bin/ping -c 1 8.8.8.8";
    public static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    public static Bitmap createTransparentBitmap(){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#00ffffff"));

        // A new ARGB_8888 bitmap starts fully transparent, and drawing a color with zero alpha
        // keeps it that way.
        final Bitmap transparent = Bitmap.createBitmap(IconDimens.iconSize, IconDimens.iconSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(transparent);
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
        return transparent;
    }

    /**
     * Returns an iconSize square. Input larger than that is cut off at the right and bottom, so
     * callers scale it first, as AdLineView.applyIcon does.
     */
    public static Bitmap createCircleBitmap(Bitmap input){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.BLACK);

        final Bitmap output = Bitmap.createBitmap(IconDimens.iconSize, IconDimens.iconSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        // I only need a circle
        canvas.drawCircle(IconDimens.iconSize / 2, IconDimens.iconSize / 2, IconDimens.iconSize / 2, paint);
        // With SRC_IN, the bitmap's pixels are kept only where the circle already made the output
        // opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // only the part of the bitmap inside the circle is kept
        canvas.drawBitmap(input, 0, 0, paint);

        paint.setXfermode(null);
        return output;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Any package the manager cannot find gives false; the flag only adds activity details
            // to the lookup.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static String getAndroidId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public static boolean hasInternetAccess() {
        boolean hasInternetAccess = false;
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec(pingCommand);
            // Blocks the calling thread until the ping process exits. Only exit code 0 counts as
            // online, and a failure to start the process or an interrupt returns false.
            int     exitValue = ipProcess.waitFor();
            if (exitValue == 0) {
                hasInternetAccess = true;
            }
        }
        catch (IOException e)          {
            e.printStackTrace();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        return hasInternetAccess;
    }
}
