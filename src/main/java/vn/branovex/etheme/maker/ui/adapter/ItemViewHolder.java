/*
 * Holds a menu row's container view and title TextView, looked up once at creation so that
 * MenuAdapter can bind icons, color and clicks.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vn.branovex.etheme.maker.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

	public TextView title;
	public View container;

	public ItemViewHolder(View itemView) {
		super(itemView);
		container = itemView.findViewById(R.id.view_item);
		title = (TextView) itemView.findViewById(R.id.txtItem);
	}
}
