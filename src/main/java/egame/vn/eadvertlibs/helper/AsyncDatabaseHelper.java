/*
 * Queues ad inserts and the ad-list load on BackgroundRunner's single thread, and both methods
 * return at once.
 */
package egame.vn.eadvertlibs.helper;

import android.content.Context;
import android.net.Uri;

import egame.vn.eadvertlibs.LoadCallback;
import egame.vn.eadvertlibs.model.AdIcon;

import java.util.List;

public class AsyncDatabaseHelper extends BackgroundRunner{

    public static void insertAdAppInBackground(Context context, AdIcon ad,Uri uri) {
        runOnBackground(new InsertAdAppTask(context, ad,uri));
    }

    /**
     * The list is filled and filtered on that thread, so callers should read it only after
     * callback.onLoad runs.
     */
    public static void queryAdAppsInBackground(Context context,List<AdIcon> ads,LoadCallback callback, Uri uri) {
        runOnBackground(new InstalledAppFilter(context, ads, uri, callback));
    }
}
