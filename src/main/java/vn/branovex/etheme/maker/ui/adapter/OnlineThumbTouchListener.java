/*
 * Gives an online theme thumbnail a press effect by animating the overlay's background color
 * through ViewAnimations, using the holder captured at bind time. It returns false, so the view
 * goes on to handle the event and the click listener on the same view still fires.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.ui.animation.ViewAnimations;

class OnlineThumbTouchListener implements View.OnTouchListener {
    final OnlineThemeAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    OnlineThumbTouchListener(OnlineThemeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Press fades the background in, and up, cancel and hover exit fade it back to
        // transparent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewAnimations.animateBackgroundColor(this.adapter.activity, ((OnlineThemeViewHolder) this.holder).thumbView, this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_one), this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_two));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_HOVER_EXIT:
                ViewAnimations.animateBackgroundColor(this.adapter.activity, ((OnlineThemeViewHolder) this.holder).thumbView, this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_two), this.adapter.activity.getResources().getColor(android.R.color.transparent));
                break;
        }
        ((OnlineThemeViewHolder) this.holder).thumbView.invalidate();
        return false;
    }
}
