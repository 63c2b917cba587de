package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

/**
 * Reports a click on the item at this position with action code 6.
 */
class SecondTabClickListener implements View.OnClickListener {
    final ThemeCategoryAdapter holder;
    private final int position;

    SecondTabClickListener(ThemeCategoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        this.holder.progressListener.onProgress(this.position, 6);
    }
}
