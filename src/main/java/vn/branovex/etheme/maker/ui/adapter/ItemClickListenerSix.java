package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

/**
 * Reports a click on slot six of the page at position as onProgress(position, 6).
 */
class ItemClickListenerSix implements View.OnClickListener {
    final ThemeCategoryAdapter adapter;
    private final int position;

    ItemClickListenerSix(ThemeCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.progressListener.onProgress(this.position, 6);
    }
}
