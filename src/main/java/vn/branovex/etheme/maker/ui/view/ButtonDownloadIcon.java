/*
 * A text button that tracks three states. Each setter passes a state, a label and a background
 * colour through show, and onClick reads the stored state to choose which DownloadIconCallback
 * method to call. The constructor ends in setIdle, so a new button asks for a download.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import vn.branovex.etheme.maker.R;

/**
 * The status button of an icon set: idle asks for a download, downloaded applies the set, and the
 * set that is applied takes no taps.
 */
public class ButtonDownloadIcon extends RTextView implements View.OnClickListener {
	static final int IDLE = 0;
	static final int DOWNLOADED = 1;
	static final int APPLIED = 2;

	private DownloadIconCallback listener;
	private int state = IDLE;

	public ButtonDownloadIcon(Context context) {
		this(context, null);
	}

	public ButtonDownloadIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setTextSize(10);
		// 4 dp converted to pixels and rounded: at density 2.0 this is 8 px on the left and on the
		// right.
		int padding = Math.round(4 * getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		setOnClickListener(this);
		setIdle();
	}

	public void setListener(DownloadIconCallback listener) {
		this.listener = listener;
	}

	public void setIdle() {
		show(IDLE, R.string.icon_set_get, 0xFF1E88E5);
	}

	public void setDownloaded() {
		show(DOWNLOADED, R.string.icon_set_use, 0xFF2EA043);
	}

	public void setApply() {
		show(APPLIED, R.string.icon_set_in_use, 0xFF757575);
	}

	private void show(int state, int label, int colour) {
		// The state is set together with the label, so a tap always acts on the state the button
		// shows.
		this.state = state;
		setText(label);
		setBackgroundColor(colour);
	}

	@Override
	public void onClick(View v) {
		// Without a listener every tap is dropped; with one, APPLIED matches neither branch below,
		// so a tap on it still does nothing.
		if (listener == null) {
			return;
		}
		if (state == IDLE) {
			listener.onDownloadRequested();
		} else if (state == DOWNLOADED) {
			listener.onApplyRequested();
		}
	}
}
