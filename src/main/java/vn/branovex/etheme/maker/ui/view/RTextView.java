/*
 * Both constructors end in the two-argument one. It lets the XML attributes apply first, then
 * replaces any typeface they set with the one FontUtil.getTypeface returns for the fixed font
 * name.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.c.FontUtil;

/**
 * TextView in the app's font. The font is set once when the view is built, so a typeface the
 * screen sets later stays.
 */
public class RTextView extends TextView {

	public RTextView(Context context) {
		this(context, null);
	}

	public RTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontUtil.getTypeface(context, "vn.evui.launcher.font.ev_0"));
	}
}
