/*
 * A GridView adapter that shows labelled icons in square cells sized from the screen width. Each
 * cell reuses a holder stored in the view's tag. An item that already has a bitmap shows it
 * directly. Otherwise the item's name is decoded as a resource bitmap. When a default background
 * icon with a bitmap is supplied, ThemeManager.setIconPreview composes the result, adding the
 * highlight icon if it has a bitmap; otherwise the bitmap is shown plain. If decoding gives null,
 * the name is looked up as a drawable id.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.model.IconObject;
import vn.branovex.etheme.maker.ui.view.RTextView;
import vn.branovex.etheme.maker.util.ResourceBitmapTask;

public class IconGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<IconObject> items;
    LayoutInflater inflater;

    private IconObject defaultIcon, highlightIcon;

    private int spacing;
    private LinearLayout.LayoutParams itemParams;

    public IconGridAdapter(ArrayList<IconObject> items, Context context, IconObject defaultIcon, IconObject highlightIcon) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.defaultIcon = defaultIcon;
        this.highlightIcon = highlightIcon;
        this.context = context;

        Resources r = context.getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        spacing = r.getDimensionPixelOffset(R.dimen.spacing_grid_layout);
        // The base size splits the screen width, minus twelve spacings, into four. For example, a
        // 1080 px width with 10 px spacing gives (1080 − 120) / 4 = 240 px.
        int itemSize = (screenWidth - 4 * 3 * spacing) / 4;

        int sizeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        // Large screens divide the same width by eight and extra-large screens by twelve, so more
        // cells fit in a row. Other sizes keep the four-column value.
        switch(sizeScreen) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                itemSize = (screenWidth - 4 * 3 * spacing) / 8;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                itemSize = (screenWidth - 4 * 3 * spacing) / 12;
                break;
        }

        itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconGridViewHolder holder;

        // A new cell is inflated and its views found once. Recycled cells get their holder back
        // from the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_workspace, parent, false);
            holder = new IconGridViewHolder(this);

            holder.icon = (ImageButton) convertView.findViewById(R.id.img_icon);
            holder.label = (RTextView) convertView.findViewById(R.id.txtname_icon);

            convertView.setTag(holder);
        } else {
            holder = (IconGridViewHolder) convertView.getTag();
        }

        // Applied on every bind, recycled or not, so each icon matches the computed square size.
        holder.icon.setLayoutParams(itemParams);

        holder.label.setShadowLayer(18, 0, 0, 0xaa000000);

        // Decoded bitmaps are not stored back on the item, so this path runs again each time the
        // cell is bound.
        if (items.get(position).bitmap == null) {
            try {
                Bitmap bitmap = ResourceBitmapTask.decodeResource(convertView.getContext(), items.get(position).name);
                if (bitmap != null) {
                    if (defaultIcon != null && defaultIcon.bitmap != null){
                        if (highlightIcon != null && highlightIcon.bitmap != null){
                            ThemeManager.setIconPreview(convertView.getContext(), holder.icon, defaultIcon.bitmap, bitmap, highlightIcon.bitmap, ThemeManager.defaultParams);
                        } else {
                            ThemeManager.setIconPreview(convertView.getContext(), holder.icon, defaultIcon.bitmap, bitmap, null, ThemeManager.defaultParams);
                        }
                    } else {
                        holder.icon.setImageBitmap(bitmap);
                    }
                } else {
                    // getIdentifier returns 0 when no drawable with that name exists in the
                    // package.
                    int resId = convertView.getContext().getResources().getIdentifier(items.get(position).name, "drawable", convertView.getContext().getPackageName());
                    holder.icon.setImageResource(resId);
                }
            } catch (Exception e) {
                // An exception while decoding or composing is only printed. The cell still gets
                // its label and is returned.
                e.printStackTrace();
            }
        } else {
            holder.icon.setImageBitmap(items.get(position).bitmap);
        }

        // The label text comes from the item's path field, not its name.
        holder.label.setText(items.get(position).path);

        return convertView;
    }

}
