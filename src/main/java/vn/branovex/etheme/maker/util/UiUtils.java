/*
 * Holds two unrelated helpers: one reads the theme's action bar height, and the other deletes a
 * file tree depth first.
 */
package vn.branovex.etheme.maker.util;

import android.content.Context;
import android.util.TypedValue;

import java.io.File;

public class UiUtils {

	/**
	 * The height in pixels of the theme's action bar, or 56 dp when the theme gives none.
	 */
	public static int getActionBarHeight(Context context) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
			// Converts the resolved dimension for this screen: 56 dp at density 3.0 becomes 168
			// px.
			return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
		}
		return Math.round(56 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Deletes a file, or a folder with everything under it.
	 */
	public static void deleteRecursively(File file) {
		// listFiles gives null for a plain file, which ends the recursion. Children are deleted
		// first because a folder must be empty before delete can remove it.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}
}
