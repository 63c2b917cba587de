/*
 * Keeps a reference to the header's clear text view, found once when the holder is built, and tags
 * the root view with this holder.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.ui.view.RTextView;

public class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    RTextView clearText;

    HistoryHeaderViewHolder(View rootView) {
        super(rootView);
        this.clearText = (RTextView) rootView.findViewById(R.id.txtclear_history);
        rootView.setTag(this);
    }
}
