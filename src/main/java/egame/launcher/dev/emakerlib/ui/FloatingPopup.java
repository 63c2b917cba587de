/*
 * Shows an arbitrary view as an overlay window added straight to the WindowManager, at the top or
 * bottom of the screen. Each show call builds fresh LayoutParams, adds contentView and posts a
 * DismissTask that removes it after displayDuration seconds. The showing flag is shared with
 * DismissTask: it blocks a second add while visible and makes the delayed task a no-op after a
 * manual dismiss. setView must be called before either show method, since both use contentView.
 */
package egame.launcher.dev.emakerlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import egame.launcher.dev.emakerlib.b.AppConfig;

public class FloatingPopup {

	private static final ArrayList<FloatingPopup> activePopups = new ArrayList<>();
	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;

	/** Its visibility status */
	public boolean showing = false;
	/**
	 * In seconds; the show methods multiply it by 1000 for postDelayed, so the default of 2 gives
	 * 2000 ms.
	 */
	int displayDuration = 2;
	private View contentView;

	public FloatingPopup(Context context) {
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}

	@TargetApi(13)
	public void showTop() {
		// Guard keeps the same view from being added to the window twice.
		if ( !showing ) {
			layoutParams = new WindowManager.LayoutParams();
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			Display d = windowManager.getDefaultDisplay();
			Point p = new Point();
			// API 13 and later use Display.getSize; older versions read the deprecated width and
			// height getters.
			if ( AppConfig.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB_MR2) )
				d.getSize(p);
			else
				p.set(d.getWidth(), d.getHeight());
			// Leaves a 20 px margin in total; for example, a 1080 px wide display gives a 1060 px
			// popup.
			layoutParams.width = p.x - 20;
			layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.format = PixelFormat.TRANSLUCENT;
			layoutParams.windowAnimations = android.R.style.Animation_Translucent;
			// TYPE_PHONE is a system overlay type, so addView needs the app to hold the overlay
			// window permission.
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			layoutParams.gravity = Gravity.CENTER | Gravity.TOP;
			// With TOP gravity this pushes the popup 100 px down from the top edge.
			layoutParams.y = 100;
			if ( windowManager != null )
				windowManager.addView(contentView, layoutParams);
			// Set even if windowManager was null and nothing was added, so dismiss can still clear
			// it.
			showing = true;
			contentView.postDelayed(new DismissTask(this), displayDuration * 1000);
		}
	}

	public void setDisplayDuration(int seconds) {
		displayDuration = seconds;
	}

	public void setView(View view) {
		contentView = view;
	}

	@TargetApi(13)
	public void showBottom() {
		if ( !showing ) {
			layoutParams = new WindowManager.LayoutParams();
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// Unlike showTop, the bottom variant wraps its content in both directions and uses the
			// Toast window animation.
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.format = PixelFormat.TRANSLUCENT;
			layoutParams.windowAnimations = android.R.style.Animation_Toast;
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
			// With BOTTOM gravity, y is measured upward from the bottom edge.
			layoutParams.y = 100;
			if ( windowManager != null )
				windowManager.addView(contentView, layoutParams);
			showing = true;
			contentView.postDelayed(new DismissTask(this), displayDuration * 1000);
		}
	}

	/**
	 * @return the visibility of this popup
	 */
	public boolean isShowing() {
		return showing;
	}

	/**
	 * Detach the floating view from Window
	 */
	public void dismiss() {
		// Cleared first so a DismissTask still pending finds showing false and does nothing.
		showing = false;
		// Exceptions from removeView, such as the view not being attached, are swallowed, so a
		// repeated dismiss does not crash.
		try {
			if ( windowManager != null )
				windowManager.removeView(contentView);
		} catch ( Exception e ) {
		}
	}

}
