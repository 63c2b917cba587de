/*
 * Touch listener that gives the download label pressed feedback. On press it multiplies the
 * background by a dark color, and on release or cancel it removes that filter.
 */
package vn.branovex.etheme.maker.ui.icons;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import vn.branovex.etheme.maker.R;

class DownloadTouchListener implements View.OnTouchListener {
    final IconListFragment fragment;

    DownloadTouchListener(IconListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.downloadText.getBackground().setColorFilter(fragment.getActivity().getResources().getColor(R.color.bg_color_black_hex), PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.downloadText.getBackground().clearColorFilter();
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it and the
        // fragment's click listener fires on release.
        return false;
    }
}
