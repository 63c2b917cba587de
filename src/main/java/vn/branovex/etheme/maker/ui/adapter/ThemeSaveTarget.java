/*
 * Glide target that shows the decoded bitmap and then saves it through ThemeSaveTask into the
 * adapter's search download path. On a failed load it hides the progress bar and drops the theme
 * from the adapter's list.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import vn.branovex.etheme.maker.model.Theme;

class ThemeSaveTarget extends BitmapImageViewTarget {
    final ThemePagerAdapter adapter;
    private final WallpaperHolder holder;
    private final String path;
    private final Theme theme;

    ThemeSaveTarget(ThemePagerAdapter adapter, ImageView imageView, WallpaperHolder holder, String path, Theme theme) {
        super(imageView);
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.theme = theme;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The bitmap is shown first, so the image appears even when the later save fails.
        super.setResource(bitmap);
        ThemeSaveTask saveTask = new ThemeSaveTask(this, holder, bitmap, path, theme);
        saveTask.execute();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // The bar is hidden here because no save task starts to hide it.
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
        // The failed theme itself is removed, wherever earlier removals have moved it; a theme
        // already gone leaves the list unchanged.
        if (adapter.themes != null && adapter.themes.remove(theme)) {
            adapter.notifyDataSetChanged();
        }
    }
}
