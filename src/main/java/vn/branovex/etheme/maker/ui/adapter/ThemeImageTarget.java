/*
 * A Glide target for an ImageView that keeps a reference to a ThemeGalleryAdapter. Its
 * onResourceReady only passes the drawable and animation to the parent class, so it draws the
 * image exactly as GlideDrawableImageViewTarget does.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class ThemeImageTarget extends GlideDrawableImageViewTarget {
    final ThemeGalleryAdapter adapter;

    ThemeImageTarget(ThemeGalleryAdapter adapter, ImageView view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
    }
}
