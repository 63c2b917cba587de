/*
 * Keeps the thumbnail image and its overlay view for one online theme row. Both are found once
 * from the inflated layout so binding can size and load them.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import vn.branovex.etheme.maker.R;

public class OnlineThemeViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbImage;
    View thumbView;

    public OnlineThemeViewHolder(View v) {
        super(v);
        thumbImage = (ImageView) v.findViewById(R.id.img_seach_online);
        thumbView = v.findViewById(R.id.view_thumb);
    }
}
