/*
 * Holds the views of one horizontal icon set row: thumbnail, loading overlay, download button and
 * card background. Each is found once from the inflated layout, and ThemeIconAdapter sizes and
 * updates them on each bind.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import egame.launcher.dev.emakerlib.ui.LoadingLayout;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.ui.view.ButtonDownloadIcon;

class IconViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public LoadingLayout loadingLayout;
    public ButtonDownloadIcon downloadButton;
    public View cardView;

    public IconViewHolder(View v) {
        super(v);
        image = (ImageView) v.findViewById(R.id.image_horizontal_scroll);
        loadingLayout = (LoadingLayout) v.findViewById(R.id.loading_layout);
        downloadButton = (ButtonDownloadIcon) v.findViewById(R.id.status_label);
        cardView = v.findViewById(R.id.card_view);
    }
}
