/*
 * Resolves the name against the drawables of the app's own package at run time. getIdentifier
 * gives 0 for an unknown name, and this is checked before decoding because 0 is never a valid
 * resource id.
 */
package vn.branovex.etheme.maker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResourceBitmapTask {

	/**
	 * Decodes the app's drawable of the given name, or gives null when there is none.
	 */
	public static Bitmap decodeResource(Context context, String name) {
		int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return resId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
