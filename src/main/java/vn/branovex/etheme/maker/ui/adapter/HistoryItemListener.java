/*
 * Receives the position and string of a clicked history row or header.
 */
package vn.branovex.etheme.maker.ui.adapter;

public interface HistoryItemListener {
    public void onItemSelected(int position, String word);
}
