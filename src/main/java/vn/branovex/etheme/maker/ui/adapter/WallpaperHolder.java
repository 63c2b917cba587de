package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import egame.launcher.dev.emakerlib.ui.CircularProgressBar;

import vn.branovex.etheme.maker.R;

/**
 * The Class WallpaperHolder.
 */
public class WallpaperHolder {

    /** The wallpaper. */
    public ImageView wallpaper;
    /**
     * Null when the item layout has no view with the progress_bar id.
     */
    public CircularProgressBar progressBar;

    /**
     * Instantiates a new wallpaper holder.
     *
     * @param itemView
     *            the item view
     */
    WallpaperHolder(View itemView) {
        wallpaper = ((ImageView) itemView.findViewById(R.id.wallpaper));
        progressBar = (CircularProgressBar) itemView.findViewById(R.id.progress_bar);
        // Tagging the item view with this holder lets code fetch the holder back from the view
        // with getTag.
        itemView.setTag(this);
    }
}
