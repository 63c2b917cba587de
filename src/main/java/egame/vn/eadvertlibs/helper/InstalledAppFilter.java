package egame.vn.eadvertlibs.helper;

import android.content.Context;
import android.net.Uri;

import egame.vn.eadvertlibs.LoadCallback;
import egame.vn.eadvertlibs.database.AdAppDatabaseHelper;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.util.AdUtils;
import vn.branovex.etheme.log.Logger;

import java.util.List;

/**
 * This changes the caller's list on the helper thread. The callback also runs on that thread, not
 * the UI thread.
 */
class InstalledAppFilter implements Runnable{
    private final Context context;
    private final List<AdIcon> adIcons;
    private final Uri uri;
    private final LoadCallback callback;

    InstalledAppFilter(Context context, List<AdIcon> ads, Uri uri, LoadCallback callback) {
        this.context = context;
        this.adIcons = ads;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Đọc các app quảng cáo trong database vào danh sách.
        AdAppDatabaseHelper.queryAllAdApps(context, adIcons, uri);

        // Duyệt toàn bộ các phần tử trong danh sách, bỏ các app đã được cài.
        int i = 0;
        AdIcon adIcon;
        // i advances only when nothing is removed, because a removal shifts the next element into
        // slot i.
        while (i < adIcons.size()) {
            adIcon = adIcons.get(i);
            Logger.log("DatabaseHelper.getAllAdAppDatabase(...).new Runnable() {...}", "run:  Nova => app db " + adIcon.title);
            // The stored appId uses "_" where the package name has ".". For example, "a_b_c" is
            // checked as "a.b.c".
            if (AdUtils.isPackageInstalled(context, adIcon.appId.replace("_", "."))) {
                adIcons.remove(i);
            } else {
                i++;
            }
        }

        // Báo đã tải xong.
        if (callback != null) {
            callback.onLoad();
        }
    }
}
