/*
 * Keeps the icon bitmaps, wallpaper and media settings of the theme being made and turns them into
 * a zip under make/temp/deploy, alongside static helpers for launcher checks, wallpaper setting
 * and icon previews. Icons enter iconObjects through loadTheme, which uses bundled drawables for
 * ids 1 to 99 and a zip under setIcon/ for any other id; reading a zip also fills the static
 * defaultParams from its media.xml. deployTheme writes whatever the last load left: every
 * iconObjects entry as a PNG, defaultParams as a text file and the chosen wallpaper as a JPEG,
 * then zips the folder. Theme and icon-set lists are refilled in place from content providers,
 * MediaStore or UpdateChecker, and results go to three optional listeners. scratchCanvas,
 * alarmIntent and defaultParams are static, so all instances share them.
 */
package vn.branovex.etheme.maker.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Message;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.c.ToastUtil;
import egame.launcher.dev.emakerlib.ui.FloatingPopup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParserException;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.download.UpdateChecker;
import vn.branovex.etheme.maker.manager.listener.HideLoadingReceiver;
import vn.branovex.etheme.maker.manager.listener.LoadStateListener;
import vn.branovex.etheme.maker.model.CountdownEntry;
import vn.branovex.etheme.maker.model.IconObject;
import vn.branovex.etheme.maker.model.MediaConfig;
import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.model.IconSet;
import vn.branovex.etheme.maker.util.BitmapWorkerTask;
import vn.branovex.etheme.maker.util.DirectoryUtils;
import vn.branovex.etheme.maker.util.StreamUtils;
import vn.branovex.etheme.maker.util.UiUtils;
import vn.branovex.etheme.maker.util.ZipArchiver;

public class ThemeManager {

	/**
	 * Icon-set rows in the order they were added; setIconIds appends to it, loadIconSets clears
	 * and refills it, and getIconSets hands out this same list, so callers see later changes.
	 */
	ArrayList<CountdownEntry>iconSetEntries;
	private final int dbVersion = 1;
	/**
	 * One canvas shared by every caller; setIconPreview rebinds its bitmap on each call, which is
	 * why that method draws only while holding this object's lock.
	 */
	private final static Canvas scratchCanvas = new Canvas();

	static {
		// Disable dithering and enable bitmap filtering for preview drawing.
		scratchCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
				Paint.FILTER_BITMAP_FLAG));
	}

	/**
	 * Cleared and refilled in place by loadThemes, loadWallpapers and loadLikedThemes; getThemes
	 * returns this list itself rather than a copy.
	 */
	ArrayList<Theme>themes;
    private ArrayList<IconSet> iconSets;
	/**
	 * Overwritten by deployTheme with the wallpaper value from MakeThemePrefs before the wallpaper
	 * is saved.
	 */
	public String wallpaperPath = "";
	/**
	 * Keyed by the icon's path inside a theme, such as a zip entry name or
	 * res\drawable-hdpi\<name>.png; each value's path field is the bare file name deployTheme
	 * writes it under. Both load methods clear the map before filling it.
	 */
	public Map<String, IconObject> iconObjects = new HashMap<String, IconObject>();
	// Latest alarm
	static PendingIntent alarmIntent;
    /**
     * A String.format pattern whose %s is a theme folder name; it points at the same place
     * deployTheme writes each zip, pathTemp + "deploy/xhd/" + name.
     */
    static String deployPathFormat = AppConfig.makeThemeDir + "make/temp/deploy/xhd/%s";
    /**
     * Shared by all instances: loadIconSetZip reads a zip's media.xml into it, and deployTheme
     * writes it out as XML under its own fileName.
     */
    public static MediaConfig defaultParams = new MediaConfig();


	/**
	 * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives
	 * 180, ROTATE_270 gives 270. A missing tag reads as 1 and, like the mirrored orientations,
	 * gives 0. ExifInterface throws IOException when the file cannot be read.
	 */
	public static int getExifRotation(String imgPath) throws IOException {
		ExifInterface exif = new ExifInterface(imgPath);
		int rotationParam = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

		int result = 0;

		if(rotationParam == ExifInterface.ORIENTATION_ROTATE_90){
			result = 90;
		}
		else if(rotationParam == ExifInterface.ORIENTATION_ROTATE_180){
			result = 180;
		}
		else if(rotationParam == ExifInterface.ORIENTATION_ROTATE_270){
			result = 270;
		}

		return result;
	}
	public ThemeManager(){
		iconSets = new ArrayList<IconSet>();
		iconSetEntries = new ArrayList<CountdownEntry>();
		themes = new ArrayList<Theme>();
	}
	/**
	 * Each listener stays null until its setter runs, and every place that calls one checks for
	 * null first, so the manager works with none of them set.
	 */
	LoadStateListener themeListener;
	ThemeLoadListener iconListener;
	ApplyResultListener loadListener;
	
	
	
	/**
	 * A BitmapDrawable hands back its own bitmap; any other drawable is drawn onto a new ARGB
	 * bitmap of its intrinsic size. A drawable with no intrinsic size reports -1, which makes
	 * createBitmap throw IllegalArgumentException.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;

		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}

		return bitmap;
	}

	/**
	 * RGB_565 has no alpha channel, so transparent parts of the view come out black;
	 * viewToArgbBitmap keeps them. The view must already be laid out, since a zero width or height
	 * makes createBitmap throw.
	 */
	public static Bitmap viewToBitmap(View view) {
		int h = view.getHeight();
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), h,
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmp);
		view.draw(c);
		return bmp;
	}
	
	/**
	 * Tells a MakeThemeActivity that applying failed, through the messenger that the alarm also
	 * reaches: its handler hides the loading view and shows the error.
	 */
	static void reportApplyFailure(Context context) {
		// Any other context, null included, does nothing, because the messenger is a field of
		// MakeThemeActivity.
		if (context instanceof MakeThemeActivity) {
			try {
				((MakeThemeActivity) context).messenger.send(Message.obtain(null, 1));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends HideLoadingReceiver a broadcast carrying the activity's messenger 15 seconds from now.
	 * The cast means a non-null context that is not a MakeThemeActivity throws ClassCastException.
	 * RTC, unlike RTC_WAKEUP, does not wake a sleeping device, so delivery can come later than 15
	 * seconds.
	 */
	public static void scheduleHideLoading(Context context) {
		if (context != null) {
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, HideLoadingReceiver.class);
			intent.putExtra("mainView", ((MakeThemeActivity) context).messenger);

			// Request code 0 with the same target gives back the same PendingIntent on every call,
			// so the new alarm replaces the last one, and FLAG_UPDATE_CURRENT gives it this
			// screen's messenger. Keeping it in the static field lets cancelHideLoading cancel it.
			alarmIntent = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			
			// 1000 * 15 = 15000 ms after the current wall-clock time.
			am.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 15,
					alarmIntent);
		}
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 to makeThemeDir + path + name, so path needs its
	 * trailing slash. Only wallpaperdownload/ is created here, so path must name a directory that
	 * already exists or createNewFile throws an IOException, which is printed. A file already at
	 * that name is left as it is and never overwritten.
	 */
	public static void saveWallpaperFile(Context context, Bitmap bitmap,
			String name, String path) {
		if (context != null) {
			File downloadDir = new File(AppConfig.makeThemeDir
					+ "wallpaperdownload/");
			FileOutputStream out = null;
			if (!downloadDir.exists()) {
				downloadDir.mkdirs();
			}
			File file = new File(AppConfig.makeThemeDir + path
					+ name);
			if (!file.exists()) {
				try {
					file.createNewFile();
					out = new FileOutputStream(file);
					try {
						// Errors while compressing are swallowed, and the stream is still flushed
						// and closed, so the file can be left shorter than the image.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					} catch (Exception e) {
					}
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Draws a preview at the icon's size: the wallpaper is scaled and shifted into the square, cut
	 * to the mask with DST_IN, and the icon is then combined with DST_ATOP, which takes the icon's
	 * alpha and shows wallpaper colour where the masked wallpaper remains. Without a mask,
	 * DST_OVER puts the icon behind the wallpaper. The mask is drawn at 0,0 unscaled, so it should
	 * match the icon size. Any exception is swallowed and the view keeps its old image.
	 */
	public static void setIconPreview(Context context, ImageButton view,
			Bitmap bitmap, Bitmap wallpaper, Bitmap mask, MediaConfig params) {
		try {
			synchronized (scratchCanvas) {
				Canvas c = scratchCanvas;
				int width = 210;
				int height = 210;
				Bitmap result = null;
				if (bitmap != null) {
					width = bitmap.getWidth();
					height = bitmap.getHeight();
				} else if (BaseApplication.getDensityScale() == 3) {
					width = 210;
					height = 210;
				} else if (BaseApplication.getDensityScale() == 2) {
					width = 180;
					height = 180;
				} else if (BaseApplication.getDensityScale() == 1) {
					width = 96;
					height = 96;
				}
				// Without an icon the preview takes the size chosen by density.
				result = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Drawable drawable = new BitmapDrawable(context.getResources(),
						wallpaper);
				c.setBitmap(result);
				Paint paint = new Paint();
				int scaledWidth = (int) (width * params.scale);
				int scaledHeight = (int) (height * params.scale);
				// The integer halving happens before the float offset is added. With width 180,
				// scale 0.5 and xOffset 0.1: scaledWidth is 90, left is (180 - 90) / 2 + 18 = 63,
				// and the wallpaper spans x 63 to 153.
				int left = (int) ((width - scaledWidth) / 2 + width
						* params.xOffset);
				int top = (int) ((height - scaledHeight) / 2 + height
						* params.yOffset);
				drawable.setBounds(left, top, left + scaledWidth, top
						+ scaledHeight);
				drawable.draw(c);
				if (mask != null) {
					paint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.DST_IN));
					c.drawBitmap(mask, 0, 0, paint);
					paint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.DST_ATOP));
					if (bitmap != null) {
						c.drawBitmap(bitmap, 0, 0, paint);
					}
					paint.setXfermode(null);
					view.setImageBitmap(result);
				} else {
					paint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.DST_OVER));
					c.drawBitmap(bitmap, 0, 0, paint);
					paint.setXfermode(null);
					view.setImageBitmap(result);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * A source inside the wallpaperdownload folder is copied byte for byte. Any other source is
	 * decoded with BitmapWorkerTask.decodeScaledFile and re-encoded as JPEG at quality 100. A
	 * null, empty or nonexistent path falls back to the bundled wallpaper_la drawable.
	 * IOExceptions go to the caller, and deployTheme catches them.
	 */
	private void saveWallpaper(Context context, String srcFile, String fileName,
			String path) throws IOException {

		if (srcFile != null && srcFile.contains("com.android.system/maketheme/wallpaperdownload")) {
			File targetFile = new File(path, fileName);
			// Opening the stream already creates or truncates targetFile, so the createNewFile
			// calls below find it present.
			OutputStream wallOut = new FileOutputStream(targetFile);
			if (new File(srcFile).exists()) {
				FileInputStream fis = new FileInputStream(srcFile);
				{
					targetFile.createNewFile();
					StreamUtils.copyStream(fis, wallOut, 1024);
				}
				
			} else {
				Bitmap wall = drawableToBitmap(context.getResources()
						.getDrawable(R.drawable.wallpaper_la));

				targetFile.createNewFile();
				wall.compress(Bitmap.CompressFormat.JPEG, 100, wallOut);
				wallOut.flush();
				wallOut.close();
			}
		} else

		{
			Bitmap wall = null;
			if (srcFile == null || srcFile.length() == 0) {
				wall = drawableToBitmap(context.getResources().getDrawable(
						R.drawable.wallpaper_la));
			} else {
				if (!new File(srcFile).exists()) {
					// Cant find wallpaper. Use default image.
					wall = drawableToBitmap(context.getResources().getDrawable(
							R.drawable.wallpaper_la));
				} else {
					wall = BitmapWorkerTask.decodeScaledFile(srcFile);
				}
			}
			if (wall != null) {
				File targetFile = new File(path, fileName);
				targetFile.createNewFile();
				OutputStream wallOut = new FileOutputStream(targetFile);
				wall.compress(Bitmap.CompressFormat.JPEG, 100, wallOut);
				wallOut.flush();
				wallOut.close();
			}
		}

	}

	/**
	 * A null bitmap or file name writes nothing. An existing file is truncated and rewritten, and
	 * PNG ignores the quality value because it is lossless. IOExceptions are only printed, so
	 * deployTheme goes on with the remaining icons.
	 */
	private void saveBitmapPng(Bitmap icon, String fileName, String folder) {
		if (icon != null) {
			if (fileName == null) {
				return;
			}
			try {
                File f = new File(folder, fileName);
				if (!f.exists()) {
					f.createNewFile();
				}
				OutputStream out = new FileOutputStream(f);
				icon.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces any existing file with the string's bytes in the platform default charset, which is
	 * UTF-8 on Android; the stream is closed even when the write throws.
	 */
	private void writeTextFile(String media, String filename, String folder)
			throws IOException {

		File f = new File(folder, filename);
		f.createNewFile();
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(media.getBytes());
		} finally {
			fos.close();
		}
	}

	/**
	 * Like viewToBitmap, but ARGB_8888 keeps the view's transparency, at twice the memory per
	 * pixel.
	 */
	public static Bitmap viewToArgbBitmap(View view) {
		Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(ret);
		view.draw(c);
		return ret;
	}

	/**
	 * Runs ApplyThemeRunnable on a new plain thread and returns at once; no handle is kept, so the
	 * caller cannot wait for it or stop it.
	 */
	public static void extractInBackground(Context context, String filename) {
		new Thread(new ApplyThemeRunnable(filename, context)).start();
	}

	/**
	 * Reads the number before the first underscore of each name in themeDir and returns the
	 * largest: "7_a" and "12_b" give 12. Names with no underscore are skipped. A non-numeric
	 * prefix, or a listing of null, throws inside the try and returns the largest value seen
	 * before that point, 0 if none.
	 */
	public static int getMaxIconIndex() {
		int max = 0;
		File f = new File(AppConfig.themeDir);
		if (f.exists()) {
			try {
				File[] c = f.listFiles();
				for (File file : c) {
					String name = file.getName();
					if (name.contains("_")) {
						max = Math.max(max, Integer.parseInt(name.split("_")[0]));
					}
				}
				return max;
			} catch (Exception err) {
			}
		}
		return max;
	}


	/**
	 * Looks for the launcher package among the installed applications. If PackageManager cannot
	 * list them, the names are read from the output of "pm list packages", where each line has the
	 * form package:<name>. An exception stops that loop and keeps the apps gathered so far. A null
	 * context returns false.
	 */
	public static boolean isLauncherInstalled(Context context) {
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			boolean isInstalled = false;
			List<ApplicationInfo> installedApplications;
			Process process = null;
			BufferedReader in = null;
			try {
				// get a list of installed apps.
				installedApplications = packageManager
						.getInstalledApplications(0);
			} catch (Exception e) {
				installedApplications = new ArrayList<ApplicationInfo>();
				try {
					process = Runtime.getRuntime().exec("pm list packages");
					in = new BufferedReader(new InputStreamReader(
							process.getInputStream()));
					String line = null;
					while ((line = in.readLine()) != null) {
						// indexOf returns -1 when a line has no colon, so the whole line is then
						// used as the name.
						String packageName = line.substring(line.indexOf(':') + 1);
						ApplicationInfo info = packageManager.getApplicationInfo(
								packageName, 0);
						installedApplications.add(info);
					}
					process.waitFor();
				} catch (Exception ee) {
					ee.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e1) {
							e.printStackTrace();
						}
					}
				}

			}

			for (ApplicationInfo applicationInfo : installedApplications) {
				if (applicationInfo.packageName.equals("vn.branovex.etheme.launcher")) {
					isInstalled = true;
					break;
				}
			}
			return isInstalled;
		} else {
			return false;
		}
	}
	/**
	 * Returns 0 when the context is null or the package is not installed, because the
	 * NameNotFoundException is caught and printed.
	 */
	public static int getLauncherVersionCode(Context context){
		int versionCode = 0;
		if (context != null)
			try {
				versionCode = context.getPackageManager().getPackageInfo("vn.branovex.etheme.launcher", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		return versionCode;
	}
	/**
	 * Compatible means installed with a versionCode of 188 or more; a missing launcher gives
	 * version 0 and so never passes.
	 */
	public static boolean isLauncherCompatible(Context context){
		int versionCode = getLauncherVersionCode(context);
		return isLauncherInstalled(context) && versionCode >= 188;
	}
	
	/**
	 * Matches the single versionCode 233 only; 232 and 234 both return false.
	 */
	public static boolean isLauncherVersion233(Context context){
		int versionCode = getLauncherVersionCode(context);
		return isLauncherInstalled(context) && versionCode == 233;
	}
	public static boolean isLauncherVersionAtLeast234(Context context){
		int versionCode = getLauncherVersionCode(context);
		return isLauncherInstalled(context) && versionCode >= 234;
	}
	/**
	 * Glide's get() blocks until the image is loaded and scaled to the screen size, so this must
	 * be called off the main thread. With no saved wallpaper value the bundled wallpaper_la
	 * resource is set. Every exception is swallowed, which leaves the current wallpaper untouched.
	 */
	public static void applyWallpaper(Context context) {
		
		WallpaperManager wpm = WallpaperManager.getInstance(context);
		try {
			if (MakeThemePrefs.getWallpaperValue(context) != null
					&& !MakeThemePrefs.getWallpaperValue(context).isEmpty()
					&& MakeThemePrefs.getWallpaperValue(context).length() > 0) {
				String wallpaperPath = MakeThemePrefs
						.getWallpaperValue(context);
				int desiredWidth = context.getResources().getDisplayMetrics().widthPixels;
				int desiredHeight = context.getResources().getDisplayMetrics().heightPixels;
				Bitmap wallp = Glide.with(context).load(wallpaperPath).asBitmap().into(desiredWidth, desiredHeight).get();
				wpm.setBitmap(wallp);
			} else {
				wpm.setResource(R.drawable.wallpaper_la);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The saved wallpaper loads asynchronously through WallpaperTarget, so this try covers only
	 * starting that load; the result is handled later. The default branch sets the bundled image,
	 * opens the home screen and shows a success toast. An exception here produces the apply-error
	 * toast.
	 */
	public static void applyWallpaperWithCallback(Context context) {
		
		WallpaperManager wpm = WallpaperManager.getInstance(context);
		try {
			if (MakeThemePrefs.getWallpaperValue(context) != null
					&& !MakeThemePrefs.getWallpaperValue(context).isEmpty()
					&& MakeThemePrefs.getWallpaperValue(context).length() > 0) {
				String wallpaperPath = MakeThemePrefs
						.getWallpaperValue(context);
				int desiredWidth = context.getResources().getDisplayMetrics().widthPixels;
				int desiredHeight = context.getResources().getDisplayMetrics().heightPixels;

				Glide.with(context).load(wallpaperPath).asBitmap().into(new WallpaperTarget(desiredWidth,
						desiredHeight, wpm, context));
				
			} else {
				wpm.setResource(R.drawable.wallpaper_la);
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				// FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an
				// activity.
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startMain);
				ToastUtil.showShareToast(
						context,
						context.getResources().getString(
								R.string.apply_wallpaper_success), 5);
			}
		} catch (Exception e) {
			// The wallpaper was not set: the user is told, as for a failed theme apply.
			Toast.makeText(context, context.getResources().getString(R.string.error_applytheme),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only the row count of queries using these columns is read, to tell whether an _id already
	 * exists.
	 */
	private static final String[] ICON_PROJECTION = { "_id",
		"name"};
	/**
	 * Every entry under setIcon must be named by a number. Any other name throws
	 * NumberFormatException out of this method. Rows are inserted only for ids not already in
	 * themeOffUri.
	 */
	private static void createIconThemeEntries(Context context){
		
		File setIcon = new File(AppConfig.makeThemeDir + "setIcon/");
		if (setIcon.exists()) {
			for (File child : setIcon.listFiles()) {
				
				int setIconId = Integer.parseInt(child.getName());
				IconSet newTheme = new IconSet();
				newTheme.setId(setIconId);
				newTheme.setCategory("1");
				newTheme.setName("IconTheme" + setIconId);
				newTheme.setState(1);

				ContentValues values = new ContentValues();
				ContentResolver cr = context.getContentResolver();

				// The id comes from Integer.parseInt, so pasting it straight into the selection
				// string can only produce a plain number.
				Cursor cursor = cr
						.query(MakeThemeDatabase.themeOffUri, ICON_PROJECTION,
								"_id = " + setIconId, null, null);
				if (cursor != null && cursor.getCount() > 0) {
					cursor.close();
				} else {
					newTheme.fillContentValues(values);
					cr.insert(MakeThemeDatabase.themeOffUri, values);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
						
		}	
	}
	/**
	 * Returns the live map; whatever a caller puts in or removes is what deployTheme writes.
	 */
	public Map<String, IconObject> getIconObjects() {
		return iconObjects;
	}

	/**
	 * Ids 1 to 99 are bundled sets loaded from drawables; any other id names the zip setIcon/<id>.
	 * loadListener is called only when the load returns normally. An IOException from the zip
	 * branch, which can only come from closing the stream, reloads the bundled set "1". A null
	 * context does nothing.
	 */
	public void loadTheme(int id, final Context context) {
		if(context != null){
		if (id >= 1 && id < 100) {
			try {
				loadDefaultIcons(context, String.valueOf(id), defaultParams);
				if (loadListener != null) {
					loadListener.onApplyFailure();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				
			}
		} else {
			try {
				
				loadIconSetZip(context, String.valueOf(id), defaultParams);

				if (loadListener != null) {
					loadListener.onApplyFailure();
				}
			} catch (IOException e) {
				try {
					loadDefaultIcons(context, "1", defaultParams);
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (XmlPullParserException e1) {
					e1.printStackTrace();
				}
				catch (OutOfMemoryError e1) {
					e1.printStackTrace();	
				}

				e.printStackTrace();
			}
		}
		}
	}


	/**
	 * Starts ThemeLoadRunnable on a new thread with this manager, the context, the id and isIcon;
	 * the call returns before any loading is done.
	 */
	public void loadThemeAsync(final int id, Context context, boolean isIcon) {
		new Thread(new ThemeLoadRunnable(this, context, id, isIcon)).start();
	}

	
	/**
	 * Deletes the themeOffUri row and then the file setIcon/<id>. File.delete removes only a file
	 * or an empty directory, and its false result is ignored. The popup is created just above, so
	 * the null check always passes and only isShowing decides whether the toast appears.
	 */
	public void deleteIconSet(Context context, int idIcon) {
		context.getContentResolver().delete(MakeThemeDatabase.themeOffUri,
				"_id = " + idIcon, null);

		String path = AppConfig.makeThemeDir + "setIcon/" + idIcon;
		File file = new File(path);
		file.delete();
		FloatingPopup floatingPopup = new FloatingPopup(context);
		if (floatingPopup != null && !floatingPopup.isShowing()) {
			ToastUtil.showToast(floatingPopup, context, context.getResources().getString(R.string.delete_iconset), 2);
		}
		if (iconListener != null) {
			iconListener.onError();
		}
	}

	/**
	 * from and to are passed to UpdateChecker unchanged; IconListFetchCallback receives this
	 * manager so it can deliver the results back to it.
	 */
	public void loadIconsAsync(Context context, int from, int to) {
		UpdateChecker.loadIconSlice(context, new IconListFetchCallback(this,
				context), from, to);
	}
	/**
	 * Like loadIconsAsync, with the results limited to one category and delivered through
	 * IconListCallback.
	 */
	public void loadIconPage(Context context, int from, int to, int categoryId) {
		UpdateChecker.loadIconsByCategory(context,
					new IconListCallback(this, context), from, to, categoryId);
	}
	
	/**
	 * ThemeListCallback is given the category and isIcon as well as this manager, so the results
	 * can be reported for the right list.
	 */
	public void loadWallpaperPage(Context context, int from, int to, int categoryId, boolean isIcon) {
		UpdateChecker.loadWallSlice(context, new ThemeListCallback(this,
			context, categoryId, isIcon), from, to, categoryId);
	}
    
	/**
	 * Listener order: onLoadStarted, then onLoadingChanged(isIcon) when the category has themes,
	 * or onLoadFinished when it has none. A non-empty load never gets onLoadFinished here.
	 */
	public void loadThemes(Context context, int categoryId, boolean isIcon) {
		if (context != null) {
			if (themeListener != null) {
				themeListener.onLoadStarted();
			}
			themes.clear();
			Theme.loadThemesByCategory(context, themes, categoryId);
			if (themes.size() > 0) {
				if (themeListener != null) {
					themeListener.onLoadingChanged(isIcon);
				}
			} else {
				if (themeListener != null) {
					themeListener.onLoadFinished();
				}
			}
		}
	}

	/**
	 * Builds the theme under make/temp/xhd/<idTheme>: icon PNGs and wallpaper_la.jpg in
	 * res/drawable-hdpi, and the media XML in the theme folder. Each folder under xhd is then
	 * zipped to make/temp/deploy/xhd/<name>, and drawable-hdpi is deleted afterwards. For idTheme
	 * "5" the zip lands at make/temp/deploy/xhd/5. If any write throws, it returns before zipping.
	 */
	public void deployTheme(Context context, String idTheme) {
		File themeFile = new File(AppConfig.makeThemeDir);
		if (!themeFile.exists()) {
			themeFile.mkdirs();
		}
		String pathTemp = AppConfig.makeThemeDir + "make/temp/";
		File tempDir = new File(pathTemp);
        // Removing the whole temp tree drops icons and zips left by an earlier deploy, so only the
        // current iconObjects end up in the new zip.
        if(tempDir.exists()){
            UiUtils.deleteRecursively(tempDir);
        }

        DirectoryUtils.ensureDirectory("make/temp/xhd/" + idTheme + "/res/drawable-hdpi/");

		try {
			String iconGroup = AppConfig.makeThemeDir
					+ "make/temp/xhd/" + idTheme + "/res/drawable-hdpi/";

			for (IconObject entry : iconObjects.values()) {
				saveBitmapPng(entry.bitmap, entry.path,
						iconGroup);
			}

			// Save media settings.
			String fileGroup = AppConfig.makeThemeDir
					+ "make/temp/xhd/" + idTheme + "/";
			if (defaultParams != null) {
				writeTextFile(defaultParams.toXmlString(),
						defaultParams.fileName, fileGroup);
			}
			
			// Save wallpaper.
			wallpaperPath = MakeThemePrefs.getWallpaperValue(context);
			
			// The wallpaper goes beside the icons under the name loadIconSetZip skips when it
			// reads a set back.
			saveWallpaper(context, wallpaperPath, "wallpaper_la.jpg", iconGroup);


		} catch (Exception e) {
			e.printStackTrace();
			// A theme whose files were not all written is not zipped, so none is left to apply.
			return;
		}
		
		// listFiles returns null when the folder is missing, and the null check then skips
		// zipping.
		File[] xhdChildren = new File(pathTemp + "xhd/").listFiles();
        if (xhdChildren != null) {
	        for (int i = 0; i < xhdChildren.length; i++) {
	            File subFolder = xhdChildren[i];
	           
	            // Each ZipArchiver is built with the output file path and the source folder ending
	            // in a slash, and is not kept.
	            new ZipArchiver(pathTemp + "deploy/xhd/" + subFolder.getName(), subFolder.getAbsolutePath()+"/");
	            
	        }
        }
         

        File drawableDir = new File(AppConfig.makeThemeDir + "make/temp/xhd/" + idTheme + "/res/drawable-hdpi/");
        if(drawableDir.exists()){
            UiUtils.deleteRecursively(drawableDir);
        }

	}

    /**
     * Builds one entry per name in IconManager.iconNames, decoding the drawable of that name. The
     * key "res\drawable-hdpi\<name>.png" uses the same backslash form as an entry of a zip built
     * on Windows, and path is the bare file name. The map is cleared first, so containsKey is true
     * only when a name repeats, and then the later decode replaces the bitmap.
     */
    public void loadDefaultIcons(Context context, String category, MediaConfig params) throws IOException, XmlPullParserException {
	
		iconObjects.clear();
		
		for (int i = 0; i < IconManager.iconNames.length; i++) {
			
			int resId = context.getResources().getIdentifier(
					IconManager.iconNames[i], "drawable", context.getPackageName());
			String iconPath = "res\\drawable-hdpi\\" + IconManager.iconNames[i] + ".png";
			if (iconObjects.containsKey(iconPath)) {
                IconObject iconObject = iconObjects.get(iconPath);
                if (iconObject != null) {
                    iconObject.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                }
			} else {
                IconObject newIcon = new IconObject();
                newIcon.name = iconPath;
                newIcon.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                newIcon.path = IconManager.iconNames[i] + ".png";
                iconObjects.put(newIcon.name, newIcon);
			}
		}

	}

	/**
	 * Lists device images, newest first by DATE_TAKEN, keeping those over 100000 bytes: a size of
	 * "250000" is kept and "80000" is dropped. Each Theme gets its file path in category and its
	 * MediaStore id in id. onLoadingChanged fires only when something was kept; an empty result
	 * reports nothing. A null size makes parseInt throw, which ends the load without any listener
	 * call.
	 */
	@SuppressWarnings({ "deprecation" })
	public void loadWallpapers(Context context, boolean isIcon) {
		themes.clear();
		final String[] projection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.SIZE };
	    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
			if (cursor.moveToFirst()) {

				int idColumn = cursor
						.getColumnIndex(MediaStore.Images.Media._ID);
				int dataColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				int sizeColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.SIZE);
				do {
					String id = cursor.getString(idColumn);
					String path = cursor.getString(dataColumn);
					String size = cursor.getString(sizeColumn);
					
					Theme wallpaper = new Theme();
					wallpaper.category = path;
					wallpaper.downloaded = true;
					wallpaper.id = id;
					if( Integer.parseInt(size) > 100000)
						themes.add(wallpaper);
					

				} while (cursor.moveToNext());
			}
			if (themeListener != null && themes.size() != 0)  {
				themeListener.onLoadingChanged(isIcon);
			}
			cursor.close();
			
		
		} catch (Exception e) {
			if(cursor != null){
				cursor.close();
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
	}



    
	/**
	 * Appends to the existing entries instead of replacing them, so repeated calls add up. A null
	 * or empty list calls onRetry and then onEmpty, in that order.
	 */
	public void setIconIds(ArrayList<Integer> list) {
		
		if (list != null && list.size() != 0) {
			for (Integer item : list) {
				CountdownEntry entry = new CountdownEntry();
				entry.setId(item);
				iconSetEntries.add(entry);
			}
			if (iconListener != null && iconSetEntries.size() != 0) {
				iconListener.onLoaded();
			}
		} else  {
			if (iconListener != null) {
				iconListener.onRetry();
				iconListener.onEmpty();
			}
		}

	}

	
	public void setThemeListener(LoadStateListener listener) {
		themeListener = listener;
	}
	public void setIconListener(ThemeLoadListener listener) {
		iconListener = listener;
	}
	public void setLoadListener(ApplyResultListener listener) {
		loadListener = listener;
	}

	/**
	 * Returns the live list that setIconIds and loadIconSets change.
	 */
	public ArrayList<CountdownEntry> getIconSets() {
		return iconSetEntries;
	}

	/**
	 * Cancels the alarm last set by scheduleHideLoading, from any instance, because alarmIntent is
	 * static. The field is not cleared, so a later call cancels the same PendingIntent again.
	 */
	public void cancelHideLoading(Context context) {
		if (alarmIntent != null && context != null) {
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			am.cancel(alarmIntent);
		}
	}
	
	/**
	 * path is the set id, read from makeThemeDir/setIcon/<id>. Entry names are split on
	 * backslashes when they contain one, otherwise on slashes. Names with neither separator are
	 * skipped. wallpaper_la.jpg is skipped, and media.xml is read into params. Any other entry is
	 * decoded from the zip stream and stored under its full name with the last segment as path:
	 * "res\drawable-hdpi\ic_a.png" gets path "ic_a.png". A failed decode stores a null bitmap,
	 * which saveBitmapPng later skips.
	 */
	public void loadIconSetZip(final Context context, String path, MediaConfig params)
			throws IOException {
				String pathZip = AppConfig.makeThemeDir + "setIcon/" + path;
				ZipInputStream zin = null;
				iconObjects.clear();
				try {
					FileInputStream theme = new FileInputStream(pathZip);
					zin = new ZipInputStream(theme);
					ZipEntry entry;
					while ((entry = zin.getNextEntry()) != null) {
						String[] temp = null;
						if (entry.toString().contains("\\"))
							temp = entry.toString().split("\\\\");
						else if (entry.toString().contains("/"))
							temp = entry.toString().split("/");
						if (temp != null) {
							if (temp[temp.length - 1].equals("wallpaper_la.jpg"))
								continue;
							String fileName = temp[temp.length - 1];
							
							if (fileName.equals("media.xml")) {
								if (params != null)
									params.read(zin);
								continue;
							}
							if (iconObjects.containsKey(entry.toString())) {
								IconObject iconObject = iconObjects.get(entry.toString());
								if (iconObject != null) {
									iconObject.bitmap = BitmapFactory.decodeStream(zin);
								}
							}
							else {
								IconObject newIcon = new IconObject();
								newIcon.name = entry.toString();
								newIcon.bitmap = BitmapFactory.decodeStream(zin);
								newIcon.path = fileName;
								iconObjects.put(newIcon.name, newIcon);
							} 
							
						}
						
					}

				}catch (IOException e) {
					// A missing zip, or one that cannot be read to its end, falls back to set "1".
					try {
						loadDefaultIcons(context, "1", defaultParams);
						try {
							// Any exception while registering set entries, such as a non-numeric
							// name under setIcon, skips resetting the icon pref to "1" but keeps
							// the bundled icons already loaded.
							createIconThemeEntries(context);
							MakeThemePrefs.setIconValue(context, "1");
						} catch (Exception e2) {
							e2.printStackTrace();
						}
						
					} catch (XmlPullParserException e2) {
						e2.printStackTrace();
					}
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					
				} finally {
					if (zin != null)
						zin.close();
				}
			}
	
	/**
	 * Fills themes with the ids from likeUri; only _id is read, even though the projection asks
	 * for more columns. Rows found give onLoadingChanged(isIcon); no rows give onLoadFinished.
	 */
	public void loadLikedThemes(Context context, boolean isIcon) {
		themes.clear();
		Cursor cursor = null;
		final String[] projection = { "_id", "islike", "idcata"};
		try {
			cursor = context.getContentResolver().query(MakeThemeDatabase.likeUri, projection, null, null, null);
			
			
			Log.d("ssdsa", String.valueOf(cursor.getCount()));
			if (cursor != null && cursor.getCount() > 0) {
				int idColumn = cursor
						.getColumnIndexOrThrow("_id");

				while (cursor.moveToNext()) {
					String id = cursor.getString(idColumn);
					Theme wallpaper = new Theme();
					wallpaper.id = id;
					themes.add(wallpaper);

				}
				if (themeListener != null && themes.size() != 0)  {
					themeListener.onLoadingChanged(isIcon);
				}else{
					if (themeListener != null) {
						themeListener.onLoadFinished();
					}
				}
			} else {
				if (themeListener != null) {
					themeListener.onLoadFinished();
				}
			}
			cursor.close();
		} catch (Exception e) {
			if(cursor != null){
				cursor.close();
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
	
	}
	
	public ArrayList<Theme> getThemes() {
		return themes;
	}
    /**
     * Folders are created before the database work, so setIcon exists when createIconThemeEntries
     * lists it. Set 1 is registered first, then a row for every numbered entry under setIcon.
     */
    public void createDefaultFolders(Context context){
        if(context != null){
            DirectoryUtils.ensureDirectory("setIcon");
            DirectoryUtils.ensureDirectory("thumbTheme");
            DirectoryUtils.ensureDirectory("wallpaperdownload");
            DirectoryUtils.ensureDirectory("wallpaperdownload/search");
            createDefaultIconSet(context);
            createIconThemeEntries(context);
        }
    }
    /**
     * The loop runs once, for id 1. If the themeOffUri row for id 1 already exists, the method
     * returns at once, so the themeOnUri row is checked and inserted only in a call that also
     * inserted the themeOffUri row.
     */
    public void createDefaultIconSet(Context context){
        for (int i = 1; i <= 1; i++) {
            IconSet theme = new IconSet();
            theme.setId(i);
            theme.setCategory("1");
            theme.setName("IconTheme" + i);
            theme.setState(1);

            ContentValues values = new ContentValues();
            ContentResolver cr = context.getContentResolver();

            Cursor cursor = cr
                    .query(MakeThemeDatabase.themeOffUri, ICON_PROJECTION,
                            "_id = " + i, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return;
            }
            else
            {
                theme.fillContentValues(values);
                cr.insert(MakeThemeDatabase.themeOffUri, values);
            }
            cursor.close();
        }

        {
            if (!CountdownEntry.existsCountdown(context, 1)) {
                CountdownEntry entry = new CountdownEntry();
                entry.setId(1);
                entry.setCategory("1");
                entry.setName("IconTheme1");
                entry.setState(1);

                ContentValues values = new ContentValues();
                entry.fillContentValues(values);
                context.getContentResolver().insert(
                        MakeThemeDatabase.themeOnUri, values);
            }

        }
    }

	/**
	 * Replaces the entries with every stored one. If there are none, onEmpty is called and then
	 * onRetry, the reverse of the order setIconIds uses.
	 */
	public void loadIconSets(Context context){
		if (context != null) {
			iconSetEntries.clear();
			CountdownEntry.loadAll(context, iconSetEntries);
			if (iconSetEntries.size() > 0) {
				if (iconListener != null) {
					iconListener.onLoaded();
				}
			}  else {
				if (iconListener != null) {
					iconListener.onEmpty();
					iconListener.onRetry();
				}
			}
		}
		
	}

}
