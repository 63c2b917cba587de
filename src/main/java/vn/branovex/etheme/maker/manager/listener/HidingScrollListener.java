/*
 * Tracks in offset how many pixels of an action-bar-high header are scrolled away, kept within 0
 * to toolbarHeight. onScrolled moves offset with each dy and reports it to the subclass; when
 * scrolling stops, onScrollStateChanged snaps the header fully shown or hidden, and onShown or
 * onHidden fire only when the offset actually changes.
 */
package vn.branovex.etheme.maker.manager.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import vn.branovex.etheme.maker.util.UiUtils;

/**
 * Hides a toolbar-sized header while the list scrolls forward and reveals it
 * when the list scrolls back.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private int toolbarHeight;
    private int offset = 0;

    private boolean visible = true;
    /**
     * Running sum of dy, reset to 0 on the callback after it goes negative.
     */
    private int scrolledDistance;

    public HidingScrollListener(Context context) {
        toolbarHeight = UiUtils.getActionBarHeight(context);
    }

    private void clampOffset() {
        if (offset > toolbarHeight)
            offset = toolbarHeight;
        else if (offset < 0)
            offset = 0;
    }

    /**
     * Shows the ActionBar
     */
    private void show() {
        if (offset > 0) {
            onShown();
            offset = 0;
        }
        visible = true;
    }

    /**
     * Hides the ActionBar
     */
    private void hide() {
        if (offset < toolbarHeight) {
            onHidden();
            offset = toolbarHeight;
        }
        visible = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrolledDistance < toolbarHeight) {
                show();
            } else {
                if (visible) {
                    if (offset > 10f) {
                        hide();
                    } else {
                        show();
                    }
                } else {
                    // A hidden header returns only if more than 70 px shows; e.g. toolbarHeight
                    // 168 and offset 90 leave 78 px visible, so it is shown.
                    if ((toolbarHeight - offset) > 70f) {
                        show();
                    } else {
                        hide();
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Clamping before reporting trims the last call's overshoot: offset 160 plus dy 20 reaches
        // 180, then is cut back to 168 here.
        clampOffset();
        onScrolled(offset);
        // The offset moves only toward a side it has not yet reached, and the value reported above
        // is from before this dy.
        if ((offset < toolbarHeight && dy > 0) || (offset > 0 && dy < 0))
            offset += dy;
        if (scrolledDistance < 0) {
            scrolledDistance = 0;
        } else {
            scrolledDistance += dy;
        }
    }

    /**
     * Called when ActionBar is hidden
     */
    public abstract void onHidden();

    /**
     * Called when ActionBar is shown
     */
    public abstract void onShown();

    public abstract void onScrolled(int pos);
}
