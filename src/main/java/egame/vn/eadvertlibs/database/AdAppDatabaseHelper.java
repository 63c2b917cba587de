package egame.vn.eadvertlibs.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import egame.vn.eadvertlibs.model.AdIcon;
import vn.branovex.etheme.log.Logger;

import java.util.List;

public class AdAppDatabaseHelper {

    /**
     * A null selection deletes every row behind the URI.
     */
    public static void deleteRows(Context c, Uri uri) {
        c.getContentResolver().delete(uri, null, null);
    }

    /**
     * Chèn quảng cáo vào cơ sở dữ liệu.
     *
     * @param context Context của app.
     * @param ad      quảng cáo.
     */
    public static void insertAdApp(Context context, AdIcon ad, Uri contentUri) {
        // This runs on the caller's thread. The background path goes through AsyncDatabaseHelper.
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        ad.fillContentValues(values);
        resolver.insert(contentUri, values);

        Logger.log("DatabaseHelper.insertAdAppToDatabase(...).new Runnable() {...}", "run:  Nova => insert success "
                + ad.title);

    }

    /**
     * Lấy tất cả quảng cáo từ cơ sở dữ liệu.
     *
     * @param context    Context của app.
     */
    public synchronized static void queryAllAdApps(final Context context, List<AdIcon> adIcons, Uri contentUri) {
        Logger.log("AdAppTable", "getAllAdApp:  Nova => get all app from db ");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contentUri, null, null, null, null);

        // The cursor is closed on both paths. If reading fails, the rows read before the failure
        // stay in adIcons.
        try {
            AdIcon.loadFromCursor(cursor, adIcons);
            cursor.close();
        } catch (Exception e) {
            cursor.close();
        }

    }

    /**
     * These column names must match the ones in AdIcon.loadFromCursor and fillContentValues.
     * Nothing makes app_id unique, so inserting the same ad twice stores two rows.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE egadapps"
                // Tên cột của Id.
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                // Tên của quảng cáo.
                + "name TEXT,"
                // Dòng mô tả.
                + "desception TEXT,"
                // Link của icon 96x96.
                + "url_icon TEXT,"
                // Link của full icon.
                + "url_full_icon TEXT,"
                // id của package quảng cáo.
                + "app_id TEXT,"
                // link download của quảng cáo.
                + "url_download TEXT"
                // Đóng ngoặc.
                + ");");
    }
}
