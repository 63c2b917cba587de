package egame.launcher.dev.emakerlib.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.IdRes;
import egame.launcher.dev.emakerlib.LayoutRes;
import egame.launcher.dev.emakerlib.ui.FloatingPopup;

public class ToastUtil {

	/**
	 * Reuses the caller's popup, replacing its view, and shows it at the bottom. A popup still
	 * showing is left as it is: a replaced view would leave the shown one with no dismiss.
	 */
	public static void showToast(FloatingPopup toastWindow, Context context, String message,
			int duration) {
		if (toastWindow.isShowing())
			return;
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(LayoutRes.toast_normal, null);
		TextView textView = (TextView) layout.findViewById(IdRes.toast_msg);
		textView.setText(message);
		toastWindow.setView(layout);
		toastWindow.setDisplayDuration(duration);
		toastWindow.showBottom();
	}

	/**
	 * Creates a new popup on every call. Touching it dismisses the popup and opens the share flow.
	 */
	public static void showShareToast(Context context, String message, int duration) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(LayoutRes.toast_share_theme, null);
		TextView textView = (TextView) layout.findViewById(IdRes.toast_msg);
		textView.setText(message);
		final FloatingPopup toastWindow = new FloatingPopup(context);
		layout.setOnTouchListener(new ShareTouchListener(toastWindow, context));
		toastWindow.setView(layout);
		toastWindow.setDisplayDuration(duration);
		// The typeface comes from FontUtil's cache, loaded from the saved font preference.
		textView.setTypeface(FontUtil.getTypeface(context, "vn.evui.launcher.font.ev_0"));
		toastWindow.showTop();
	}
}
