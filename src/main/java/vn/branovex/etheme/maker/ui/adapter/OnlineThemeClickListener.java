/*
 * Sends a thumbnail click to the adapter's SelectionListener with the position and theme id
 * captured when the row was bound.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import vn.branovex.etheme.maker.model.Theme;

class OnlineThemeClickListener implements View.OnClickListener {
    final OnlineThemeAdapter adapter;
    private final int position;
    private final Theme theme;

    OnlineThemeClickListener(OnlineThemeAdapter adapter, int position, Theme theme) {
        this.adapter = adapter;
        this.position = position;
        this.theme = theme;
    }

    public void onClick(View v) {
        this.adapter.listener.onItemSelected(this.position, this.theme.id);
    }
}
