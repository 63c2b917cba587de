/*
 * Handles a tap on an icon set thumbnail, using the icon set id and download status captured when
 * the row was bound. Nothing happens while the adapter is not clickable. Set 1 is always applied
 * directly. A set with status 4 is applied only if it isn't already current, and any other status
 * starts a download. Applying stores the id in preferences, reports it to the selection listener
 * and redraws the list.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.download.IconDownloader;
import vn.branovex.etheme.maker.model.CountdownEntry;

class IconClickListener implements View.OnClickListener {
    final ThemeIconAdapter adapter;
    private final int iconSetId;
    private final int position;
    private final int status;
    private final CountdownEntry theme;

    IconClickListener(ThemeIconAdapter adapter, int iconSetId, int position, int status, CountdownEntry theme) {
        this.adapter = adapter;
        this.iconSetId = iconSetId;
        this.position = position;
        this.status = status;
        this.theme = theme;
    }

    public void onClick(View v) {
        if (this.adapter.isClickable()) {
            if (this.iconSetId == 1) {
                MakeThemePrefs.setIconValue(v.getContext(), String.valueOf(this.iconSetId));
                this.adapter.itemListener.onItemSelected(this.position, String.valueOf(this.iconSetId));
                this.adapter.notifyDataSetChanged();
                return;
            }
            if (this.status == 4) {
                if (this.iconSetId != this.adapter.getCurrentThemeId(v.getContext())) {
                    MakeThemePrefs.setIconValue(v.getContext(), String.valueOf(this.iconSetId));
                    this.adapter.itemListener.onItemSelected(this.position, String.valueOf(this.iconSetId));
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                // The redraw rebinds every row, so each row's status is computed again and shows
                // the new download state.
                IconDownloader.download(this.theme, this.adapter.activity);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
