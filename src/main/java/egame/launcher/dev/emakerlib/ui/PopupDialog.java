/*
 * Abstract Dialog that wraps caller content in a shared layout with a title row and a button row.
 * The constructor inflates that root, loads a typeface and binds child views. setContentView
 * appends the caller's view to the content container before installing the root as the dialog's
 * content. setButtons chooses which buttons are visible and stores the listener. onClick maps the
 * pressed button to 0 or 1, calls the listener, then always dismisses the dialog.
 */
package egame.launcher.dev.emakerlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.IdRes;
import egame.launcher.dev.emakerlib.LayoutRes;
import egame.launcher.dev.emakerlib.StringRes;
import egame.launcher.dev.emakerlib.StyleIds;
import egame.launcher.dev.emakerlib.c.FontUtil;

/**
 * A Dialog with a custom title, a content area and up to three buttons.
 */
public abstract class PopupDialog extends Dialog implements View.OnClickListener {

	protected LinearLayout titleLayout;
	protected TextView titleView;
	protected LinearLayout contentContainer,
		buttonContainer;
	protected TextView leftButton;
	protected Button rightButton;
	protected Button centerButton;

	protected DialogInterface.OnClickListener clickListener;
	/**
	 * Remembered so onClick can tell which code the lone center button should report.
	 */
	private int buttonMode;

	protected Typeface typeface = null;
	protected View rootView;

	public PopupDialog(Context context) {
		super(context, StyleIds.CustomAlertDialog);
		buttonMode = 0;
		// Inflated without a parent; it becomes the dialog content only when setContentView runs.
		rootView = LayoutInflater.from(context).inflate(LayoutRes.popup_default_layout, null);
		// May be null, so every use of it below is guarded.
		typeface = FontUtil.getTypeface(context, "vn.evui.launcher.font.ev_0");
		bindViews();
	}

	private void bindViews() {
		// Must run before any content is set, which holds because only setContentView installs
		// rootView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		titleLayout = rootView.findViewById(IdRes.layout_title);
		titleView = rootView.findViewById(IdRes.title);
		contentContainer = rootView.findViewById(IdRes.content);
		buttonContainer = rootView.findViewById(IdRes.container_btn);
		leftButton = rootView.findViewById(IdRes.btn_left);
		rightButton = rootView.findViewById(IdRes.btn_right);
		centerButton = rootView.findViewById(IdRes.btn_center);
	}

	/**
	 * Set a button style for this dialog
	 *
	 * @param mode
	 *        being one of 0, 1, or 2 button modes.
	 */
	public void setButtons(int mode, DialogInterface.OnClickListener listener) {
		this.buttonMode = mode;
		// Modes 0 and 1 show only the center button, labeled cancel or ok; mode 2 shows left and
		// right; any other value hides the whole button row.
		switch (mode) {
			case 0:
				if ( typeface != null ) {
					centerButton.setTypeface(typeface);
				}
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				centerButton.setVisibility(View.VISIBLE);
				centerButton.setText(StringRes.btn_cancel);
				centerButton.setOnClickListener(this);
				break;
			case 1:
				if ( typeface != null ) {
					centerButton.setTypeface(typeface);
				}
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				centerButton.setVisibility(View.VISIBLE);
				centerButton.setText(StringRes.btn_ok);
				centerButton.setOnClickListener(this);
				break;
			case 2:
				if ( typeface != null ) {
					leftButton.setTypeface(typeface);
					rightButton.setTypeface(typeface);
				}
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				centerButton.setVisibility(View.GONE);
				leftButton.setOnClickListener(this);
				rightButton.setOnClickListener(this);
				break;
			// The button row stays hidden afterwards; later calls with mode 0 to 2 do not make the
			// container visible again.
			default:
				buttonContainer.setVisibility(View.GONE);
		}
		this.clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if ( clickListener != null ) {
			// The right button always reports 0 and the left always reports 1. The center button
			// reports 0 in mode 0 and 1 in mode 1, matching right and left.
			if ( v == rightButton )
				clickListener.onClick(this, 0);
			else if ( v == leftButton )
				clickListener.onClick(this, 1);
			else if ( v == centerButton ) {
				if ( buttonMode == 0 )
					clickListener.onClick(this, 0);
				else if ( buttonMode == 1 )
					clickListener.onClick(this, 1);
			}
		}
		// Reached even with no listener, so every button press closes the dialog.
		dismiss();
	}

	@Override
	public void setContentView(View v) {
		// Each call appends v below any earlier content and installs rootView again.
		if ( contentContainer != null ) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			contentContainer.addView(v, params);
			super.setContentView(rootView);
		}
	}

	@Override
	public void setTitle(int titleId) {
		if ( titleView != null ) {
			if ( typeface != null ) {
				titleView.setTypeface(typeface);
			}
			titleView.setText(titleId);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		if ( titleView != null ) {
			if ( typeface != null ) {
				titleView.setTypeface(typeface);
			}
			titleView.setText(title);
		}
	}
}
