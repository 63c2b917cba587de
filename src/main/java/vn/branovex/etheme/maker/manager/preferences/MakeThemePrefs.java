/*
 * Holds the theme maker's settings in the "launcher.etheme.preferences" file under one fixed key
 * each, with the getters supplying defaults. Most setters queue the write through
 * PreferenceHelper's save methods, while setWallpaperValue and shouldClearCache write in place
 * with commit. MenuBuilder compares its row ids and positions against the category values kept
 * here, so each setter and its getter must keep the same key string.
 */
package vn.branovex.etheme.maker.manager.preferences;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import vn.branovex.etheme.maker.base.BaseApplication;

@TargetApi(3)
public final class MakeThemePrefs extends PreferenceHelper {

	private static final String versionSuffix = String.valueOf(BaseApplication.getVersionCode());

	// Setting Wallpaper
	public static String wallpaperKey = "KEY_MAKE_THEME_WALLPAPER";
	public static String wallpaperDefault = "";

	// Setting Icon
	public static String iconKey = "KEY_MAKE_THEME_ICON";
	/**
	 * Returned by getIconValue while no icon value has been stored.
	 */
	public static String iconDefault = "1";

	// Set ID theme
	public static void setThemeId(Context context, int themeId) {
		saveInt(context, "themeidMaketheme", themeId);
	}

	// Set isShareTheme
	public static void setShareEnabled(Context context, boolean isShareTheme) {
		saveBoolean(context, "isShareMaketheme", isShareTheme);
	}

	// Set version Server
	public static void setVersionServer(Context context, int versionServer) {
		saveInt(context, "setVersionServerMaketheme", versionServer);
	}

	// Set value Wallpaper; saved before returning, since the theme is deployed from it right after
	public static void setWallpaperValue(Context context, String valueSetting) {
		// Unlike the queued setters, a null context here makes getPreferences return null and the
		// edit call throw NullPointerException.
		getPreferences(context).edit().putString(wallpaperKey, valueSetting).commit();
	}

	public static void setApplied(Context context, boolean isApply) {
		saveBoolean(context, "isApplyMaketheme", isApply);
	}

	/**
	 * Only when the version code is below 129 can this return true. The first call there reads the
	 * default true, stores false and returns true, so every later call returns false. From 129 up
	 * it returns false and never touches the flag.
	 */
	public static boolean shouldClearCache(Context context) {
		boolean clearCache = false;
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"launcher.etheme.preferences", Context.MODE_PRIVATE);
		if (BaseApplication.getVersionCode() < 129) {
			clearCache = sharedPreferences.getBoolean("clear_cache", true);
			if (clearCache) {
				sharedPreferences.edit().putBoolean("clear_cache", false)
						.commit();
			}
		}
		return clearCache;
	}

	// Get value Wallpaper
	public static String getWallpaperValue(Context context) {
		return getString(context, wallpaperKey, wallpaperDefault);
	}

	public static void setCategoryWallpaperId(Context context,
			int categoryWallpaperId) {
		// MenuBuilder compares this value with wallpaper row ids such as 200, 300, 400, 1002 or a
		// category index.
		saveInt(context, "setIdCategoryWallpaperMaketheme",
				categoryWallpaperId);
	}
	
	// Set value icon
	public static void setIconValue(Context context, String valueSetting) {
		saveString(context, iconKey, valueSetting);
	}
	
	public static void setFirstApplied(Context context, boolean isFirstApply) {
		saveBoolean(context, "isFirstApplyMaketheme", isFirstApply);
	}
	
	// Get value icon
	public static String getIconValue(Context context) {
		return getString(context, iconKey, iconDefault);
	}
	
	public static void setCategoryIconId(Context context,
			int categoryIconId) {
		// MenuBuilder selects the icon row whose 1-based array position equals this id.
		saveInt(context, "setIdCategoryIconMaketheme", categoryIconId);
	}
	
	public static void setRatingApplied(Context context, boolean isRate) {
		saveBoolean(context, "isRatingApplyMaketheme", isRate);
	}
	
	public static void setPositionCategoryWallpaper(Context context, int positionCategoryWallpaper) {
		// Paired with the category id, MenuBuilder uses positions 1, 2 and 3 to select rows 200,
		// 300 and 400.
		saveInt(context, "setPositionCategoryWallpaperMaketheme", positionCategoryWallpaper);
	}
	
	public static void setShowRatingApplied(Context context, boolean isShowRate) {
		saveBoolean(context, "isShowRatingApplyMaketheme", isShowRate);
	}
	
	// Get isShareTheme
	public static boolean isShared(Context context) {
		// Defaults to true, so sharing counts as on until false is saved.
		return getBoolean(context, "isShareMaketheme", true);
	}
	
	
	public static void setPositionCategoryIcon(Context context, int positionCategoryIcon) {
		saveInt(context, "setPositionCategoryIconMaketheme", positionCategoryIcon);
	}
	
	public static boolean isApplied(Context context) {
		// Defaults to true until a false value is stored.
		return getBoolean(context, "isApplyMaketheme", true);
	}
	
	// Set position Wallpaper
	public static void setPositionWallpaper(Context context, int positionWallpaper) {
		saveInt(context, "setPositionWallpaperMaketheme", positionWallpaper);
	}
	
	public static boolean isFirstApplied(Context context) {
		return getBoolean(context, "isFirstApplyMaketheme", false);
	}
	
	public static boolean isRatingApplied(Context context) {
		return getBoolean(context, "isRatingApplyMaketheme", false);
	}
	
	public static boolean isShowRatingApplied(Context context) {
		return getBoolean(context, "isShowRatingApplyMaketheme", false);
	}
	
	// Get version Server
	public static int getVersionServer(Context context) {
		// Returns 1 until setVersionServer's queued write has been done.
		return getInt(context, "setVersionServerMaketheme", 1);
	}
	
	public static int getCategoryIconId(Context context) {
		// 0 matches no icon category, so on a fresh install none shows as selected.
		return getInt(context, "setIdCategoryIconMaketheme", 0);
	}

	public static int getCategoryWallpaperId(Context context) {
		// 1002 is the id MenuBuilder gives the first wallpaper category, so with nothing saved
		// that row is selected.
		return getInt(context, "setIdCategoryWallpaperMaketheme", 1002);
	}
	
	public static int getPositionCategoryWallpaper(Context context) {
		// With this default of 1, only row 200 can be selected, and only when the saved category
		// id is 200.
		return getInt(context, "setPositionCategoryWallpaperMaketheme", 1);
	}
	
	public static int getPositionCategoryIcon(Context context) {
		return getInt(context, "setPositionCategoryIconMaketheme", 1);
	}
	
	public static int getPositionWallpaper(Context context) {
		return getInt(context, "setPositionWallpaperMaketheme", 0);
	}
}
