/*
 * Shows themes in a RecyclerView grid of square cells, three across. Each cell loads its image
 * from the theme's category path and gets its own touch and apply-click listeners.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;
import vn.branovex.etheme.maker.model.Theme;

public class ThemeGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Theme> themes;
    Activity activity;
    SelectionListener selectionListener;
    private int gridMargin;
    private FrameLayout.LayoutParams itemLayoutParams;

    public ThemeGalleryAdapter(ArrayList<Theme> themes, Activity activity, SelectionListener selectionListener) {
        this.themes = themes;
        this.activity = activity;
        this.selectionListener = selectionListener;
        Resources resources = activity.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        gridMargin = resources.getDimensionPixelOffset(R.dimen.grid_margin);
        // Three cells share the screen width less four margins, one on each side and two between.
        // A 1080-pixel screen with a 12-pixel margin gives (1080 - 48) / 3 = 344 pixels per side.
        int cellWidthHeight = (screenWidth - gridMargin * 4) / 3;
        // One LayoutParams object is built here and set on every cell, so all cells share the same
        // size.
        itemLayoutParams = new FrameLayout.LayoutParams(cellWidthHeight, cellWidthHeight);

    }


    @Override
    public int getItemCount() {
        // A null list shows no items.
        return (themes != null ) ? themes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false);
        // There is only one view type, which lets onBindViewHolder cast every holder to
        // ThemeViewHolder.
        return new ThemeViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Theme theme = themes.get(position);
        String imagePath = theme.getCategory();
        ((ThemeViewHolder) holder).thumbImage.setLayoutParams(itemLayoutParams);
        ((ThemeViewHolder) holder).thumbView.setLayoutParams(itemLayoutParams);
        // The category is used as the load path, and the image is decoded at 300 by 300 whatever
        // the cell size.
        Glide.with(activity).load(imagePath).centerCrop().override(300, 300).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ThemeImageTarget(this, (((ThemeViewHolder) holder).thumbImage)));
        ((ThemeViewHolder) holder).thumbView.setOnTouchListener(new ThemeTouchListener(this, holder));
        ((ThemeViewHolder) holder).thumbView.setOnClickListener(new ThemeApplyClickListener(this, position, theme));
    }
}
