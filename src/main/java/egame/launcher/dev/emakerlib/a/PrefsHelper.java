package egame.launcher.dev.emakerlib.a;

import android.content.Context;
import android.content.SharedPreferences;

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
	 * Each call starts a new thread. The value is not readable right away, and two saves to one
	 * key may finish in either order.
	 */
	protected static void saveString(Context context, String key, String value) {
		Thread t = new Thread(new PrefsSaveTask(context, key, value), "save-string-preferences");
		t.start();
	}

}
