/*
 * On a long press, reports the icon set id through onIndexSelected only if four checks pass. The
 * adapter must be clickable, the set must not be 1, its bound status must be 4, and it must not be
 * the current set. Returns false, so the press is not consumed.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

class IconLongClickListener implements View.OnLongClickListener {
    final ThemeIconAdapter adapter;
    private final int iconSetId;
    private final int status;

    IconLongClickListener(ThemeIconAdapter adapter, int iconSetId, int status) {
        this.adapter = adapter;
        this.iconSetId = iconSetId;
        this.status = status;
    }

    public boolean onLongClick(View v) {
        if (this.adapter.isClickable() && this.iconSetId != 1 && this.status == 4 && this.iconSetId != this.adapter.getCurrentThemeId(v.getContext())) {
            this.adapter.itemListener.onIndexSelected(this.iconSetId);
        }
        return false;
    }
}
