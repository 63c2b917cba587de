/*
 * Holds the title TextView of a menu header row, found once when the holder is made so that
 * binding skips the lookup.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vn.branovex.etheme.maker.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

	public TextView title;

	public HeaderViewHolder(View itemView) {
		super(itemView);
		title = (TextView) itemView.findViewById(R.id.txtHeader);
	}
}
