/*
 * Writes one string under one key to the shared preferences. It runs on the single saver thread
 * from PrefsHelper.saveString, so saves land in the order they were asked for.
 */
package egame.launcher.dev.emakerlib.a;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsSaveTask implements Runnable {

	private final Context context;
	private final String key;
	private final String value;

	PrefsSaveTask(Context context, String key, String value) {
		this.context = context;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		SharedPreferences prefs = PrefsHelper.getPreferences(context);
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			// commit() blocks until the write finishes, but only this worker thread waits.
			editor.commit();
		}
	}

}
