/*
 * Displays themes as square thumbnails in a RecyclerView where every row has the same view type.
 * Each bind sizes the image and its touch overlay to one shared square and loads the thumbnail
 * with Glide behind a placeholder. It also attaches a touch listener for a pressed-background fade
 * and a click listener that passes the position and theme id to the SelectionListener.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;
import vn.branovex.etheme.maker.model.Theme;

public class OnlineThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SelectionListener listener;
    Activity activity;
    private FrameLayout.LayoutParams itemParams;
    private int gridMargin;
    private ArrayList<Theme> themes;

    public OnlineThemeAdapter(ArrayList<Theme> themes, Activity activity, SelectionListener listener) {
        this.themes = themes;
        this.activity = activity;
        this.listener = listener;

        Resources r = activity.getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        gridMargin = r.getDimensionPixelOffset(R.dimen.grid_margin);
        // Three columns with four margins. For example, a 1080 px screen with a 12 px margin gives
        // (1080 − 48) / 3 = 344 px per side.
        int itemSize = (screenWidth - 4 * gridMargin) / 3;
        itemParams = new FrameLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public int getItemCount() {
        return themes != null ? themes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_image_search_online, viewGroup, false);
        RecyclerView.ViewHolder holder = new OnlineThemeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Theme theme = themes.get(position);
        // The address Glide loads as the thumbnail is the value returned by getTime.
        String thumb = theme.getTime();

        ((OnlineThemeViewHolder) viewHolder).thumbImage.setLayoutParams(itemParams);
        ((OnlineThemeViewHolder) viewHolder).thumbView.setLayoutParams(itemParams);

        // Loading into the recycled ImageView replaces Glide's earlier request for that view, so
        // an old thumbnail does not land on a reused row.
        Glide.with(activity)
                .load(thumb)
                .placeholder(R.drawable.bg_stub_image)
                .into(((OnlineThemeViewHolder) viewHolder).thumbImage);

        ((OnlineThemeViewHolder) viewHolder).thumbView.setOnTouchListener(new OnlineThumbTouchListener(this, viewHolder));
        ((OnlineThemeViewHolder) viewHolder).thumbView.setOnClickListener(new OnlineThemeClickListener(this, position, theme));
    }
}
