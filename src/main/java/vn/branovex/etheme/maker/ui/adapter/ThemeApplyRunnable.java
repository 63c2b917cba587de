package vn.branovex.etheme.maker.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;

class ThemeApplyRunnable implements Runnable {
    final ThemeApplyClickListener clickListener;

    ThemeApplyRunnable(ThemeApplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs on the thread started by ThemeApplyClickListener, off the main thread.
     */
    public void run() {
        Glide.get((Context) this.clickListener.adapter.activity).clearDiskCache();
    }
}
