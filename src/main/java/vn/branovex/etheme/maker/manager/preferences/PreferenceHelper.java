package vn.branovex.etheme.maker.manager.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreferenceHelper {
	/**
	 * Every helper uses this one private file. A null context gives null here, so getters return
	 * their default and savers write nothing.
	 */
	public static SharedPreferences getPreferences(Context context) {
		return context != null ? context.getSharedPreferences(
				"launcher.etheme.preferences", Context.MODE_PRIVATE) : null;
	}

	public static String getFontName(Context context, String defaultValue) {
		return getString(context, "font_name", defaultValue);
	}

	protected static String getString(Context context, String key,
			String defaultValue) {
		SharedPreferences sharedPreferences = getPreferences(context);

		if (sharedPreferences != null) {
			return sharedPreferences.getString(key, defaultValue);
		}

		return defaultValue;
	}

	/**
	 * The write runs on the one saver thread and returns at once. A get right after it may still
	 * return the old value; saves run in the order they were asked for, so the last one is kept.
	 */
	private static final ExecutorService saver = Executors.newSingleThreadExecutor();

	public static void saveInt(Context context, String key, int value) {
		saver.execute(new IntSaver(context, key, value));
	}

	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		SharedPreferences sharedPreferences = getPreferences(context);

		if (sharedPreferences != null) {
			return sharedPreferences.getBoolean(key, defaultValue);
		}

		return defaultValue;
	}

	public static int getInt(Context context, String key, int defaultValue) {
		SharedPreferences sharedPreferences = getPreferences(context);

		if (sharedPreferences != null) {
			return sharedPreferences.getInt(key, defaultValue);
		}

		return defaultValue;
	}

	/**
	 * Same threading as saveInt.
	 */
	protected static void saveString(Context context, String key, String value) {
		saver.execute(new StringSaver(context, key, value));
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		saver.execute(new BooleanSaver(context, key, value));
	}
}
