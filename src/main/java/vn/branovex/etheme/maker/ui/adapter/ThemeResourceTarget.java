/*
 * Glide drawable target for a wallpaper view. It hides the holder's progress bar once the image is
 * shown, and on failure posts a ThemeRetryRunnable to the wallpaper view with the stored width and
 * height.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import vn.branovex.etheme.maker.model.Theme;

class ThemeResourceTarget extends GlideDrawableImageViewTarget {
    final ThemePagerAdapter adapter;
    private final WallpaperHolder holder;
    private final Theme theme;
    private final int width;
    private final int height;

    ThemeResourceTarget(ThemePagerAdapter adapter, ImageView imageView, WallpaperHolder holder, Theme theme, int width, int height) {
        super(imageView);
        this.adapter = adapter;
        this.holder = holder;
        this.theme = theme;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        // invalidate requests a redraw of the wallpaper view with the new drawable.
        holder.wallpaper.invalidate();
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // The retry is queued on the view rather than run inside the failure callback, and the
        // progress bar stays visible until the retry runs.
        holder.wallpaper.post(new ThemeRetryRunnable(this, theme, width, height, holder));
    }


}
