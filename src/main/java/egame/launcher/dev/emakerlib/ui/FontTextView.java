/*
 * TextView that applies a typeface from FontUtil each time it is attached to a window; the
 * constructors only pass through to TextView.
 */
package egame.launcher.dev.emakerlib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.c.FontUtil;

public class FontTextView extends TextView {

	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The four-argument TextView constructor exists only on newer API levels, so the lint check is
	 * suppressed here.
	 */
	@SuppressLint("NewApi")
	public FontTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The key is passed as-is to FontUtil. Because this runs on every attach, any typeface set
		// earlier in code or XML is replaced.
		Typeface typeFace = FontUtil.getTypeface(getContext(), "vn.evui.launcher.font.ev_0");
		setTypeface(typeFace);
	}

}
