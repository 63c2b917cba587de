/*
 * Click handler for the history header's clear text. It sends its stored position and string to
 * the adapter's listener through onItemSelected, the same call the item listener makes.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

class HistoryHeaderClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    private final int position;
    private final String item;

    HistoryHeaderClickListener(HistoryAdapter adapter, int position, String item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public void onClick(View v) {
        this.adapter.listener.onItemSelected(this.position, this.item);
    }
}
