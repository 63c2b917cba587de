/*
 * Click handler for a history row. It passes the row's position and string, captured at bind time,
 * to the adapter's listener through onItemSelected.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    private final int position;
    private final String item;

    HistoryItemClickListener(HistoryAdapter adapter, int position, String item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public void onClick(View v) {
        this.adapter.listener.onItemSelected(this.position, this.item);
    }
}
