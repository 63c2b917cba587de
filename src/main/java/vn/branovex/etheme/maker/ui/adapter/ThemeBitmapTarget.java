/*
 * Glide target for a thumbnail view. Once the decoded bitmap is shown, it saves the bitmap through
 * ThemeBitmapSaveTask so the theme can be marked selected from the saved file. A failed load only
 * hides the holder's progress bar.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import vn.branovex.etheme.maker.model.Theme;

class ThemeBitmapTarget extends BitmapImageViewTarget {
    final ThemePagerAdapter adapter;
    private final WallpaperHolder holder;
    private final String path;
    private final Theme theme;

    ThemeBitmapTarget(ThemePagerAdapter themeGridAdapter, ImageView thumbnailView, WallpaperHolder holder, String path, Theme theme) {
        super(thumbnailView);
        this.adapter = themeGridAdapter;
        this.holder = holder;
        this.path = path;
        this.theme = theme;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The bitmap is shown before the save task starts, so the image appears even if saving
        // fails.
        super.setResource(bitmap);
        ThemeBitmapSaveTask saveTask = new ThemeBitmapSaveTask(this, holder, bitmap, path, theme);
        saveTask.execute();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
    }
}
