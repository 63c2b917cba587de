/*
 * Press effect for a gallery thumbnail. On down it animates the overlay of the bound
 * ThemeViewHolder between two white tints. On up, cancel or hover exit it animates from the second
 * tint to transparent. Every event ends with a redraw, and false is returned so the view's own
 * click handling still runs.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.ui.animation.ViewAnimations;

class ThemeTouchListener implements View.OnTouchListener {
    final ThemeGalleryAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    ThemeTouchListener(ThemeGalleryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Moves and other actions match no case and leave the color unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewAnimations.animateBackgroundColor(this.adapter.activity, ((ThemeViewHolder) this.holder).thumbView, this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_one), this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_two));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_HOVER_EXIT:
                ViewAnimations.animateBackgroundColor(this.adapter.activity, ((ThemeViewHolder) this.holder).thumbView, this.adapter.activity.getResources().getColor(R.color.bg_color_white_hex_two), this.adapter.activity.getResources().getColor(android.R.color.transparent));
                break;
        }
        ((ThemeViewHolder) this.holder).thumbView.invalidate();
        return false;
    }
}
