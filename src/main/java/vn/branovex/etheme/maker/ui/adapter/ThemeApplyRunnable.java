/*
 * Clears Glide's disk cache for the adapter's activity. This runs on its own thread because Glide
 * requires clearDiskCache to be called off the main thread.
 */
package vn.branovex.etheme.maker.ui.adapter;

import com.bumptech.glide.Glide;

class ThemeApplyRunnable implements Runnable {
    final ThemeApplyClickListener clickListener;

    ThemeApplyRunnable(ThemeApplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        Glide.get(this.clickListener.adapter.activity).clearDiskCache();
    }
}
