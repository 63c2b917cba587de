package egame.launcher.dev.emakerlib.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefsHelper {

	/**
	 * Returns null for a null context; every reader in this class then falls back to its default
	 * value.
	 */
	public static SharedPreferences getPreferences(Context context) {
		if (context == null)
			return null;
		return context.getSharedPreferences("launcher.etheme.preferences", Context.MODE_PRIVATE);
	}

	public static String getFontName(Context context, String defaultValue) {
		return getString(context, "font_name", defaultValue);
	}

	protected static String getString(Context context, String key, String defaultValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
	}

	/**
	 * Saves run one at a time on one worker thread, in the order they were asked for, so the last
	 * value saved to a key is the one kept. The value is not readable right away.
	 */
	private static final ExecutorService saver = Executors.newSingleThreadExecutor();

	protected static void saveString(Context context, String key, String value) {
		saver.execute(new PrefsSaveTask(context, key, value));
	}

}
