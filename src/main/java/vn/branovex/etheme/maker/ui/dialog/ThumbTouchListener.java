/*
 * On any touch of the capture view, hides the soft keyboard through FontUtil. The view's context
 * must be MakeThemeActivity for the cast. Returning false leaves the event unconsumed, so the
 * click listener still shuffles the backdrop.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import egame.launcher.dev.emakerlib.c.FontUtil;
import vn.branovex.etheme.maker.MakeThemeActivity;

class ThumbTouchListener implements View.OnTouchListener {
    final ShareThemeDialog dialog;

    ThumbTouchListener(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FontUtil.hideKeyboard((MakeThemeActivity) v.getContext(),
                dialog.thumbCapture);
        return false;
    }
}
