/*
 * Touch handler for the share popup: each touch-down dismisses the popup and sends the saved theme
 * thumbnail image to one app, chosen by package name on the send intent.
 */
package egame.launcher.dev.emakerlib.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.ui.FloatingPopup;

import java.io.File;

class ShareTouchListener implements View.OnTouchListener {

	private final FloatingPopup toastWindow;

	private final Context context;

	ShareTouchListener(FloatingPopup toastWindow, Context context) {
		this.toastWindow = toastWindow;
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			toastWindow.dismiss();
			shareWithFacebook(context, AppConfig.themeThumbPath);
		}
		// Returning false leaves the touch unconsumed, so the view's other touch handling still
		// runs.
		return false;
	}

	private void shareWithFacebook(Context context, String url) {
		if (context != null) {
			try {
				File file = new File(url);
				Uri uri = Uri.fromFile(file);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setPackage("com.facebook.katana");
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				// If no activity handles the intent, startActivity throws and the exception is
				// swallowed, so nothing happens.
				context.startActivity(shareIntent);
			} catch (Exception e) {

			}
		}
	}
}
