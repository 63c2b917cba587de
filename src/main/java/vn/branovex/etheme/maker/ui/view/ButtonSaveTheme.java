/*
 * A text button with three states set by setNormal, setReady and setSaving. Each goes through
 * show, which stores the state and updates the label and background together. It starts in IDLE
 * because the constructor ends in setNormal.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import vn.branovex.etheme.maker.R;

/**
 * The main screen's save button. Idle (no picture ready) it ignores taps, ready it reports a tap
 * as onApplyClicked, and while a theme is being saved it ignores taps again.
 */
public class ButtonSaveTheme extends RTextView implements View.OnClickListener {
	static final int IDLE = 0;
	static final int READY = 1;
	static final int SAVING = 2;

	private SaveThemeCallback listener;
	private int state = IDLE;

	public ButtonSaveTheme(Context context) {
		this(context, null);
	}

	public ButtonSaveTheme(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		// 16 dp rounded to pixels: density 3.0 gives 48 px on each side.
		int padding = Math.round(16 * getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		setTextColor(Color.WHITE);
		setOnClickListener(this);
		setNormal();
	}

	public void setListener(SaveThemeCallback listener) {
		this.listener = listener;
	}

	/**
	 * setNormal is the IDLE state; the button never changes state by itself, so callers must
	 * switch it between the three.
	 */
	public void setNormal() {
		show(IDLE, R.string.save_theme, 0xFF757575);
	}

	public void setReady() {
		show(READY, R.string.save_theme, 0xFF2EA043);
	}

	public void setSaving() {
		show(SAVING, R.string.saving_theme, 0xFF1E88E5);
	}

	private void show(int state, int label, int colour) {
		this.state = state;
		setText(label);
		setBackgroundColor(colour);
	}

	@Override
	public void onClick(View v) {
		// A caller that moves to SAVING as it starts a save gets no second onApplyClicked from
		// repeated taps.
		if (state == READY && listener != null) {
			listener.onApplyClicked();
		}
	}
}
