/*
 * Creates and upgrades the maketheme.db schema, now at version 5. That is five app tables plus the
 * table AdAppDatabaseHelper creates. Upgrades only add tables, so existing rows survive.
 */
package vn.branovex.etheme.maker.base.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import egame.vn.eadvertlibs.database.AdAppDatabaseHelper;

class ThemeDatabaseHelper extends SQLiteOpenHelper {
    public ThemeDatabaseHelper(Context context) {
        // Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, whose
        // checks below are written against 4 and 5.
        super(context, MakeThemeDatabase.databaseName, null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tblThemeOff(_id INTEGER PRIMARY KEY,name TEXT, category TEXT, state INTEGER, version INTEGER);");
        db.execSQL("CREATE TABLE tblThemeOn(_id INTEGER PRIMARY KEY,name TEXT, category TEXT, state INTEGER, version INTEGER, countdown INTEGER);");
        db.execSQL("CREATE TABLE tblWallpaper(_id INTEGER PRIMARY KEY,name TEXT, category TEXT, listicon TEXT, state INTEGER, countdown INTEGER, time LONG);");
        db.execSQL("CREATE TABLE tblSearchHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT, time LONG);");
        db.execSQL("CREATE TABLE tblLike(_id TEXT PRIMARY KEY, islike BOOLEAN, idcata INTERGER);");
        AdAppDatabaseHelper.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases created before version 4 have no tblLike. It is added with the same statement
        // onCreate uses.
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE tblLike(_id TEXT PRIMARY KEY, islike BOOLEAN, idcata INTERGER);");
        }
        // The check is on the target version. Every upgrade ending at 5, e.g. from 3 or from 4,
        // gains the ad table, and a 3→5 upgrade also gets tblLike above.
        if (newVersion == 5) {
            AdAppDatabaseHelper.createTable(db);
        }
    }
}
