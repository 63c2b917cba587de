/*
 * Shows a list of history strings in a RecyclerView. Position 0 uses a header layout and every
 * later position uses an item layout. Binding attaches click listeners that carry the position and
 * string. The header and item listeners both report through the same
 * HistoryItemListener.onItemSelected given to the constructor.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.branovex.etheme.maker.R;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    HistoryItemListener listener;

    private Activity activity;
    private ArrayList<String> history;

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public HistoryAdapter(ArrayList<String> history, Activity activity, HistoryItemListener listener) {
        this.history = history;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return history != null ? history.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header, so a one-element list shows just the header and no item
        // rows.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_history_search, viewGroup, false);
            holder = new HistoryItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_header_history_search, viewGroup, false);
            holder = new HistoryHeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header also reads history.get(0), so the first string backs the header row. It is
        // never shown as text, only passed to the header's click listener.
        final String item = history.get(position);
        if (viewHolder instanceof HistoryItemViewHolder) {
            ((HistoryItemViewHolder) viewHolder).nameText.setText(item);
            ((HistoryItemViewHolder) viewHolder).nameText.setOnClickListener(new HistoryItemClickListener(this, position, item));
        } else {
            ((HistoryHeaderViewHolder) viewHolder).clearText.setOnClickListener(new HistoryHeaderClickListener(this, position, item));
        }
    }
}
