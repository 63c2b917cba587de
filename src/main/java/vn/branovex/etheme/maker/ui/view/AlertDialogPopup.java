/*
 * Builds a PopupDialog from a title and a plain TextView holding the message, coloured from the
 * share text colour resource, then hands the listener to setButtons with a count of 2.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.ui.PopupDialog;
import vn.branovex.etheme.maker.R;

/**
 * A question with two buttons: the left one reports 1 (confirm), the right one 0.
 */
public class AlertDialogPopup extends PopupDialog {

	public AlertDialogPopup(Context context, String title, String message, DialogInterface.OnClickListener listener) {
		super(context);
		setTitle(title);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTextColor(context.getResources().getColor(R.color.maketheme_text_color_share));
		// typeface comes from PopupDialog; when it is null the message keeps the TextView's
		// default font.
		if (typeface != null) {
			messageView.setTypeface(typeface);
		}
		setContentView(messageView);
		setButtons(2, listener);
	}
}
