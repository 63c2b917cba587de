/*
 * Carries one ad and its content URI to the background thread, where run inserts the row through
 * AdAppDatabaseHelper.insertAdApp.
 */
package egame.vn.eadvertlibs.helper;

import android.content.Context;
import android.net.Uri;

import egame.vn.eadvertlibs.database.AdAppDatabaseHelper;
import egame.vn.eadvertlibs.model.AdIcon;

class InsertAdAppTask implements Runnable{

    private final Context context;
    private final AdIcon adIcon;
    private final Uri uri;

    InsertAdAppTask(Context context, AdIcon ad,Uri uri) {
        this.context = context;
        this.adIcon = ad;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Nothing is reported back, so the caller cannot tell when or whether the insert finished.
        AdAppDatabaseHelper.insertAdApp(context, adIcon,uri);
    }
}
