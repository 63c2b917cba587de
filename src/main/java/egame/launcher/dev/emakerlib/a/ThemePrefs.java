/*
 * Reads and saves theme-maker settings as strings in the shared preferences from PrefsHelper. Each
 * getter reads one fixed key and defaults to an empty string. Each setter queues a save on the
 * saver thread, so a get right after a set may still return the old value.
 */
package egame.launcher.dev.emakerlib.a;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import egame.launcher.dev.emakerlib.base.BaseApplication;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public final class ThemePrefs extends PrefsHelper {

	public static String wallpaperKey = "KEY_MAKE_THEME_WALLPAPER";
	public static String wallpaperSelection = "";
	public static String iconKey = "KEY_MAKE_THEME_ICON";
	public static String iconSelection = "1";
	/**
	 * Fixed when this class is first initialised; if that happens before BaseApplication.onCreate
	 * sets the version code, it holds "0".
	 */
	private static final String appVersion = String.valueOf(BaseApplication.getVersionCode());

	public static String getDisabledWallpaperCategory(Context context) {
		return getString(context, "DisableCategoryWallpaper", "");
	}

	public static void setDisabledWallpaperCategory(Context context, String categories) {
		saveString(context, "DisableCategoryWallpaper", categories);
	}

	public static String getDisabledIconCategory(Context context) {
		return getString(context, "DisableCategoryIcon", "");
	}

	public static void setDisabledIconCategory(Context context, String categories) {
		saveString(context, "DisableCategoryIcon", categories);
	}

	public static String getNameThemeCapture(Context context) {
		return getString(context, "NameThemeCapture", "");
	}

	public static void setNameThemeCapture(Context context, String categories) {
		saveString(context, "NameThemeCapture", categories);
	}
}
