package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

/**
 * Reports a click on slot five of the page at position as onProgress(position, 5).
 */
class ItemClickListenerFive implements View.OnClickListener {
    final ThemeCategoryAdapter adapter;
    private final int position;

    ItemClickListenerFive(ThemeCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.progressListener.onProgress(this.position, 5);
    }
}
