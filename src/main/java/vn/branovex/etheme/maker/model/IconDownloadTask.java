package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;

import java.util.ArrayList;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

/**
 * Removes the downloaded-set rows whose icon-set file is gone, so that such a set can be
 * downloaded again.
 */
class IconDownloadTask implements Runnable {
    private final ArrayList<Integer> missingIds;
    private final ContentResolver resolver;

    IconDownloadTask(ArrayList<Integer> missingIds, ContentResolver resolver) {
        this.missingIds = missingIds;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        for (Integer id : missingIds) {
            resolver.delete(MakeThemeDatabase.themeOffUri, "_id = ?", new String[] {String.valueOf(id)});
        }
    }
}
