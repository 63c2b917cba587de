/*
 * Plain holder for one grid cell's icon button and label. IconGridAdapter.getView fills it in and
 * keeps it as the cell's tag.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.widget.ImageButton;

import vn.branovex.etheme.maker.ui.view.RTextView;

class IconGridViewHolder {
    final IconGridAdapter adapter;

    IconGridViewHolder(IconGridAdapter adapter) {
        this.adapter = adapter;
    }

    ImageButton icon;
    RTextView label;
}
