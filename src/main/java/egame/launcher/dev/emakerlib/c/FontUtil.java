/*
 * Loads the typeface named in preferences and caches it in one static field, which later calls
 * reuse until a caller asks to reload. The default name loads a bundled asset font; any other name
 * is matched against files in the font folder.
 */
package egame.launcher.dev.emakerlib.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import egame.launcher.dev.emakerlib.a.PrefsHelper;
import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;

public class FontUtil {

	private static Typeface cachedTypeface = null;

	public static Typeface getTypeface(Context context, String defaultName) {
		return getTypefaceOrLoad(context, defaultName, false);
	}

	/**
	 * A null result is cached too, but since null counts as not loaded, the next call tries again.
	 */
	public static Typeface getTypefaceOrLoad(Context context, String defaultName, boolean reload) {
		if (reload || cachedTypeface == null) {
			Typeface typeface = null;
			String fontName = PrefsHelper.getFontName(context, "vn.evui.launcher.font.ev_0");
			if (fontName.equals("vn.evui.launcher.font.ev_0")) {
				typeface = Typeface.createFromAsset(context.getAssets(),
						"fonts/RobotoCondensed-Regular.ttf");
			} else {
				// The text between the first and second underscore is the file name prefix, e.g.
				// "font_abc" matches "abc.ttf".
				String[] parts = fontName.split("_");
				String shortName = parts[1];
				File eThemeFontDir = new File(AppConfig.fontDir);
				if (eThemeFontDir.exists()) {
					File[] list = eThemeFontDir.listFiles();
					// A folder that cannot be listed gives null, and nothing is loaded from it.
					if (list == null)
						list = new File[0];
					// Every matching file is tried in listing order, so the last one that loads
					// wins; a file that fails to load is skipped.
					for (File f : list) {
						if (f.exists() && f.getName().startsWith(shortName)) {
							try {
								typeface = Typeface.createFromFile(f);
							} catch (Exception e) {
							}
						}
					}
				}
			}
			cachedTypeface = typeface;
		}
		return cachedTypeface;
	}

	public static void hideKeyboard(Activity context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
