/*
 * Reports a click on a grid page's third image slot as progressListener.onProgress(position, 3),
 * with the page position fixed at construction.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

class ItemClickListenerThree implements View.OnClickListener {
    final ThemeCategoryAdapter adapter;
    private final int position;

    ItemClickListenerThree(ThemeCategoryAdapter themeCategoryAdapter, int position) {
        this.adapter = themeCategoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.progressListener.onProgress(position, 3);
    }
}
