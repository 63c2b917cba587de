/*
 * When run, hides the activity's popup view and removes it from the given WindowManager. It does
 * nothing if there is no popup, and any exception thrown during removal is swallowed.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.view.View;
import android.view.WindowManager;

class WindowViewRemover implements Runnable {
    private final WindowManager windowManager;
    final BaseActivity activity;

    WindowViewRemover(BaseActivity activity, WindowManager windowManager) {
        this.activity = activity;
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        try {
            if(this.activity.popupView != null) {
                // Hidden first, so the popup goes out of sight even if removeView then throws.
                this.activity.popupView.setVisibility(View.GONE);
                this.windowManager.removeView(this.activity.popupView);
            }
        } catch (Exception e) {
        }

    }
}
