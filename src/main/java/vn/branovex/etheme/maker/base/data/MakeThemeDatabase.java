/*
 * Serves the tables of maketheme.db through a ContentProvider. Each operation builds a
 * SqlArguments from the URI and any selection, then runs it on the helper's database against
 * p.table with p.where and p.args. onCreate must run first, because it creates the
 * ThemeDatabaseHelper that every other method uses. Writes notify observers only when rows changed
 * and the URI's notify parameter allows it. query registers its cursor for those same
 * notifications.
 */
package vn.branovex.etheme.maker.base.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content provider for the vn.branovex.launcher.emaker authority. The URI paths below match the table
 * names created in ThemeDatabaseHelper.
 */
public class MakeThemeDatabase extends ContentProvider {
    /**
     * File name passed to ThemeDatabaseHelper, so every URI below reads and writes this one
     * database.
     */
    public static String databaseName = "maketheme.db";
    public static final Uri themeOffUri = Uri.parse("content://vn.branovex.launcher.emaker/tblThemeOff");
    public static final Uri themeOnUri = Uri.parse("content://vn.branovex.launcher.emaker/tblThemeOn");
    public static final Uri wallpaperUri = Uri.parse("content://vn.branovex.launcher.emaker/tblWallpaper");
    public static final Uri searchHistoryUri = Uri.parse("content://vn.branovex.launcher.emaker/tblSearchHistory");
    public static final Uri likeUri = Uri.parse("content://vn.branovex.launcher.emaker/tblLike");
    /**
     * Set in onCreate; every other method dereferences it.
     */
    private SQLiteOpenHelper dbHelper;

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Stays 0 and is only returned by the early exit below.
        int c = 0;
        SqlArguments p = new SqlArguments(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int length = values.length;
            int index = 0;
            // All rows go into one transaction. If any insert returns -1, the method returns 0
            // before setTransactionSuccessful, so endTransaction in finally rolls back the rows
            // already inserted and observers are not notified.
            while (index < length) {
                if (db.insert(p.table, null, values[index]) >= 0) {
                    index++;
                } else {
                    return c;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        // On success this reports the array length, e.g. 3 rows in gives 3, rather than a counted
        // value.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String clause, String[] args) {
        SqlArguments p = new SqlArguments(uri, clause, args);
        int count = dbHelper.getWritableDatabase().delete(p.table, p.where, p.args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        SqlArguments p = new SqlArguments(uri, null, null);
        // Called with no selection, so the result depends only on the where clause derived from
        // the URI. An empty clause means a whole table ("dir"); otherwise it is a single row
        // ("item") of that table.
        if (TextUtils.isEmpty(p.where)) {
            return "vnd.android.cursor.dir/" + p.table;
        }
        return "vnd.android.cursor.item/" + p.table;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri rowUri;
        SqlArguments p = new SqlArguments(uri);
        long id = dbHelper.getWritableDatabase().insert(p.table, null, values);
        // A failed insert returns -1, which gives a null result and no notification. A new row id
        // such as 7 gives the URI with /7 appended, and observers of that row URI are notified.
        if (id > 0) {
            rowUri = ContentUris.withAppendedId(uri, id);
            notifyChange(rowUri);
        } else {
            rowUri = null;
        }
        return rowUri;
    }

    @Override
    public boolean onCreate() {
        this.dbHelper = new ThemeDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String clause, String[] args, String sortOrder) {
        SqlArguments p = new SqlArguments(uri, clause, args);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(p.table);
        // Runs on the writable database. setNotificationUri lets this cursor's observers hear the
        // notifyChange calls made for the same URI.
        Cursor c = builder.query(dbHelper.getWritableDatabase(), projection, p.where, p.args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String clause, String[] args) {
        SqlArguments p = new SqlArguments(uri, clause, args);
        int count = dbHelper.getWritableDatabase().update(p.table, values, p.where, p.args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * A notify query parameter that is absent or exactly "true" sends the change. Any other value,
     * e.g. ?notify=false, suppresses it, so callers can batch writes silently.
     */
    private void notifyChange(Uri uri) {
        String notify = uri.getQueryParameter("notify");
        if (notify == null || "true".equals(notify)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
