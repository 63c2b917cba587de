/*
 * Looks up the history row's name text once when the holder is built and tags the root view with
 * this holder for later retrieval.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.ui.view.RTextView;

public class HistoryItemViewHolder extends RecyclerView.ViewHolder {

    RTextView nameText;

    HistoryItemViewHolder(View rootView) {
        super(rootView);
        this.nameText = (RTextView) rootView.findViewById(R.id.txtName);
        rootView.setTag(this);
    }
}
