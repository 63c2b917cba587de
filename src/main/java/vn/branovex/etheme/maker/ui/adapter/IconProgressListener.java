/*
 * Receives the download button's requests for one icon set. A download request starts
 * IconDownloader for any set except 1, then redraws. An apply request stores the id as the current
 * icon value, reports it with the bound position and redraws, unless the set is already current.
 * Neither request does anything while the adapter is not clickable.
 */
package vn.branovex.etheme.maker.ui.adapter;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.download.IconDownloader;
import vn.branovex.etheme.maker.model.CountdownEntry;
import vn.branovex.etheme.maker.ui.view.DownloadIconCallback;

class IconProgressListener implements DownloadIconCallback {
    final ThemeIconAdapter adapter;
    private final int iconSetId;
    private final CountdownEntry theme;
    private final int position;

    IconProgressListener(ThemeIconAdapter adapter, int iconSetId, CountdownEntry theme, int position) {
        this.adapter = adapter;
        this.iconSetId = iconSetId;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public void onDownloadRequested() {
        if (this.adapter.isClickable() && this.iconSetId != 1) {

            IconDownloader.download(this.theme, this.adapter.activity);
            this.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onApplyRequested() {
        // Apply here checks only clickability and the current id, not the download status.
        if (this.adapter.isClickable() && this.iconSetId != this.adapter.getCurrentThemeId(this.adapter.activity)) {

            MakeThemePrefs.setIconValue(this.adapter.activity, String.valueOf(this.iconSetId));
            this.adapter.itemListener.onItemSelected(this.position, String.valueOf(this.iconSetId));
            this.adapter.notifyDataSetChanged();

        }
    }
}
