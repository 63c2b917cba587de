/*
 * Runnable queued by PreferenceHelper.saveBoolean that stores one boolean under its key with a
 * blocking commit on the saver thread. For a null context getPreferences returns null and nothing
 * is written.
 */
package vn.branovex.etheme.maker.manager.preferences;

import android.content.Context;
import android.content.SharedPreferences;

class BooleanSaver implements Runnable {

	private final Context context;
	private final String key;
	private final boolean value;

	BooleanSaver(Context context, String key, boolean value) {
		this.context = context;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(context);
		if (sharedPreferences != null) {
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}
}
