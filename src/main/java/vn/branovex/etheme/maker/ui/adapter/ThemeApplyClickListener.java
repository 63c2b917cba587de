package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;

import vn.branovex.etheme.maker.model.Theme;

class ThemeApplyClickListener implements View.OnClickListener {
    final ThemeGalleryAdapter adapter;
    private final int position;
    private final Theme theme;

    ThemeApplyClickListener(ThemeGalleryAdapter adapter, int position, Theme theme) {
        this.adapter = adapter;
        this.position = position;
        this.theme = theme;
    }

    /**
     * The selection is reported first. The clearMemory call that follows runs without waiting for the
     * thread started before it.
     */
    public void onClick(View v) {
        this.adapter.selectionListener.onItemSelected(this.position, this.theme.id);
        new Thread(new ThemeApplyRunnable(this)).start();
        Glide.get(this.adapter.activity).clearMemory();
    }
}
