/*
 * Application subclass whose onCreate measures the device once and stores the results in static
 * fields: version code and name, a density bucket, an icon size, large-screen and key flags, and
 * the Android ID. Those fields keep their defaults until onCreate runs, so code that reads them
 * earlier, such as a static initialiser, sees zero, null or empty values.
 */
package egame.launcher.dev.emakerlib.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings.Secure;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.google.android.gms.analytics.Tracker;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.util.HashMap;

public class BaseApplication extends Application {

	private static int versionCode;

	public static int getVersionCode() {
		return versionCode;
	}

	private static String versionName;

	private static int densityBucket;

	private static float density;

	private static int iconSize;

	private static boolean isLargeScreen;

	private static boolean hasHomeKey;

	private static String androidId = "";

	protected HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER
	}

	private static boolean hasSoftKeys = false;

	/**
	 * Looks up the platform's navigation_bar_height dimension by name; when no resource id is
	 * found (0), the height stays 0.
	 */
	public int getNavigationBarHeight() {
		int navigationBarHeight = 0;
		Resources rs = getResources();
		int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
		if (id > 0) {
			navigationBarHeight = rs.getDimensionPixelSize(id);
		}
		return navigationBarHeight;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		if (AppConfig.isApi19) {
			// Sets the flag when nav bar height plus screen height in pixels is a multiple of 10,
			// e.g. 96 + 1184 = 1280; otherwise it falls back to whether the device lacks a Home
			// key.
			hasSoftKeys = (getNavigationBarHeight() + metrics.heightPixels) % 10 == 0;
			if (!hasSoftKeys) hasSoftKeys = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
		}//for api 19

		hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

		density = metrics.density;
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			versionCode = 0;
			versionName = "0.0";
		}
		// Density 2.0 or more gives bucket 3, 1.5 up to below 2.0 gives 2, anything lower gives 1;
		// large and xlarge screens later override this to 3.
		if (density >= 2.0f) {
			densityBucket = 3;
		} else if (density >= 1.5f) {
			densityBucket = 2;
		} else {
			densityBucket = 1;
		}
		int minDimension = Math.min(metrics.widthPixels, metrics.heightPixels);
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			iconSize = Math.round(minDimension / 9.2f);
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			iconSize = Math.round(minDimension / 10.5f);
			break;
		default:
			iconSize = Math.round(minDimension / 6.2f);
			break;
		}
		// Rounds down to a multiple of 4, e.g. a large screen with an 800 px short side gives
		// round(800 / 9.2) = 87, then 84.
		iconSize -= iconSize % 4;
		int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE
				|| screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			isLargeScreen = true;
			densityBucket = 3;
		} else {
			isLargeScreen = false;
		}
		androidId = Secure.getString(this.getApplicationContext().getContentResolver(),
				Secure.ANDROID_ID);
	}
}
