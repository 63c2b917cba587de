/*
 * After a failed load, reloads a theme's category path into the wallpaper view at the stored size,
 * then hides the progress bar.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;

import vn.branovex.etheme.maker.model.Theme;

class ThemeRetryRunnable implements Runnable {
    final ThemeResourceTarget target;
    private final Theme theme;
    private final int width;
    private final int height;
    private final WallpaperHolder holder;

    ThemeRetryRunnable(ThemeResourceTarget themeResourceTarget, Theme theme, int width, int height, WallpaperHolder holder) {
        this.target = themeResourceTarget;
        this.theme = theme;
        this.width = width;
        this.height = height;
        this.holder = holder;
    }

    @Override
    public void run() {
        // This load goes straight into the view rather than through ThemeResourceTarget, so a
        // second failure posts no further retry.
        Glide.with(target.adapter.activity).load(theme.getCategory()).override(width, height).into(holder.wallpaper);
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
    }
}
