/*
 * Reads the screen density once at application start so any code can get it statically through
 * getDensity; before onCreate runs it returns 0.
 */
package egame.vn.eadvertlibs;

import android.app.Application;
import android.util.DisplayMetrics;

public class AdvertApplication extends Application {

	private static float density;

	public static float getDensity() {
		return density;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		density = metrics.density;

	}
}
