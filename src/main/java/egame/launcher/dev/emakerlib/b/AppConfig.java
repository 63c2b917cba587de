/*
 * Holds shared constants: storage paths, API-level flags and the base addresses for wallpaper and
 * thumbnail downloads. Every path and flag is computed once, when the class is first loaded, from
 * the external storage directory and the running SDK level, so later changes to either are not
 * seen. isSdkAtLeast is the only check made at call time.
 */
package egame.launcher.dev.emakerlib.b;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

@SuppressLint("NewApi") public final class AppConfig {

	public static String baseUrl = "https://ajax.googleapis.com/ajax/services";
	/**
	 * Absolute path of primary external storage. Most directories below sit in one shared
	 * subfolder of it and wallpaperDir in another; each directory ends in a slash, so a file name
	 * can be appended directly.
	 */
	public static final String externalStorageDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	public static final String appDataDir = externalStorageDir + "/Android/data/" + "com.android.system/";
	public static final String fontDir = externalStorageDir + "/Android/data/" + "com.android.system/font/";
	public static final String themeDir = externalStorageDir + "/Android/data/" + "com.android.system/theme/";
	public static final String tempDir = externalStorageDir + "/Android/data/" + "com.android.system/temp/";
	public static final String cacheDir = externalStorageDir + "/Android/data/" + "com.android.system/cache/";
	public static final String thumbsDir = externalStorageDir + "/Android/data/" + "com.android.system/cache/thumbs/";
	public static final String applyDir = externalStorageDir + "/Android/data/" + "com.android.system/.apply/";
	public static final String wallpaperDir = externalStorageDir + "/EGLauncher/wallpaper/";
	public static final String logDir = appDataDir + "log/";
    public static final String lockerDir = externalStorageDir + "/Android/data/" + "com.android.system/locker/";
	public static final String makeThemeDir = externalStorageDir + "/Android/data/" + "com.android.system/maketheme/";
	/**
	 * The three theme-maker image paths sit in a thumbTheme folder inside makeThemeDir, which
	 * already ends with a slash.
	 */
	public static final String themeThumbLandscapePath = makeThemeDir + "thumbTheme/wallpaper_la.jpg";
	public static final String themeThumbPath = makeThemeDir + "thumbTheme/thumb.png";
	public static final String themeWallpaperPath  = makeThemeDir + "thumbTheme/wallpaper.png";

	public static final String[] componentInfos = {
			"ComponentInfo{vn.branovex.pet.momo/vn.branovex.pet.momo.AmazingMomo}",
			"ComponentInfo{vn.branovex.etheme.maker/vn.branovex.etheme.maker.MakeThemeActivity}", };

	/**
	 * Each flag is true when the device runs at least that API level, for example isApi11 is true
	 * on API 11 and every later level.
	 */
	public static final boolean isApi9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	public static final boolean isApi11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	public static final boolean isApi12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	public static final boolean isApi14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	public static final boolean isApi15 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
	public static final boolean isApi19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	public static String wallpaperType = "wallpaper";
	public static String iconType = "icon";

	public static boolean isSdkAtLeast(int version) {
		return Build.VERSION.SDK_INT >= version;
	}

	/**
	 * Maps a resolution level to a wallpaper folder address: 1, 2 and 3 pick three different
	 * folders, and any other value, such as 0 or 4, falls back to the same one as 3.
	 */
	public static String getWallpaperUrl(int res) {
		String wallpaperUrl;
		switch (res) {
		case 1:
			wallpaperUrl = "http://static.wallpaper-host.example/maker/wallpaper/sd/";
			break;
		case 2:
			wallpaperUrl = "http://static.wallpaper-host.example/maker/wallpaper/hd/";
			break;
		case 3:
			wallpaperUrl = "http://static.wallpaper-host.example/maker/wallpaper/xhd/";
			break;
		default:
			wallpaperUrl = "http://static.wallpaper-host.example/maker/wallpaper/xhd/";
			break;
		}
		return wallpaperUrl;
	}

	/**
	 * Every case returns the same thumbnail folder address, so the argument never changes the
	 * result.
	 */
	public static String getThumbUrl(int res) {
		String wallpaperThumbUrl;
		switch (res) {
		case 1:
			wallpaperThumbUrl = "http://static.wallpaper-host.example/maker/wallpaper/thumb/";
			break;
		case 2:
			wallpaperThumbUrl = "http://static.wallpaper-host.example/maker/wallpaper/thumb/";
			break;
		case 3:
			wallpaperThumbUrl = "http://static.wallpaper-host.example/maker/wallpaper/thumb/";
			break;
		default:
			wallpaperThumbUrl = "http://static.wallpaper-host.example/maker/wallpaper/thumb/";
			break;
		}
		return wallpaperThumbUrl;
	}
}
