/*
 * Keeps the thumbnail image and overlay for one gallery row, found once using the same view ids as
 * the online theme row.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import vn.branovex.etheme.maker.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbImage;
    View thumbView;

    public ThemeViewHolder(View v) {
        super(v);
        thumbImage = (ImageView) v.findViewById(R.id.img_seach_online);
        thumbView = v.findViewById(R.id.view_thumb);
    }
}
