/*
 * Maps countdown rows between server JSON, the table behind MakeThemeDatabase.themeOnUri and plain
 * objects. fromJson builds an entry and starts a background insert through CountdownInserter,
 * which writes only when existsCountdown finds no row with that id. loadAll reads every row back
 * into a caller's list. fillContentValues writes the same six columns that loadAll projects, so
 * the two must change together.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

/**
 * Row model for the countdown table, with the same columns as IconSet plus countdown.
 */
public class CountdownEntry {
    private int id;
    private int state;
    private String category;
    private String name;
    private int countdown;
    private int version;

    public CountdownEntry() {
    }

    /**
     * Returns the entry even when parsing fails, because the object is created before the first
     * read. A JSONException therefore leaves a partly filled entry rather than null, and no insert
     * is started.
     */
    public static CountdownEntry fromJson(Context activity, JSONObject object) {
        CountdownEntry entry = null;
        try {
            entry = new CountdownEntry();
            int id = object.getInt("id");
            entry.setId(id);
            // The category arrives as a number under "ca" and is kept as its decimal text, so 7
            // becomes "7".
            entry.setCategory(String.valueOf(object.getInt("ca")));
            entry.setName(object.getString("na"));
            entry.setState(object.getInt("st"));
            // Version and countdown are not read from the JSON; every parsed entry starts at
            // version 1 and countdown 100.
            entry.setVersion(1);
            entry.setCountdown(100);
            final ContentValues values = new ContentValues();
            entry.fillContentValues(values);
            // The insert runs on its own thread and may finish after this method returns, so a
            // caller that queries at once can miss the row.
            new Thread(new CountdownInserter(activity, id, values)).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Appends to themes without clearing it, so two calls on the same list duplicate every row; a
     * null cursor leaves the list unchanged.
     */
    public static void loadAll(Context activity, ArrayList<CountdownEntry> themes) {
        ContentResolver contentResolver = activity.getContentResolver();
        String[] PROJECTION = { "_id",
                "name",
                "category",
                "state",
                "version",
                "countdown", };
        Cursor cursor = contentResolver.query(MakeThemeDatabase.themeOnUri, PROJECTION,
                        null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CountdownEntry theme = new CountdownEntry();
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider omits any
                // projected column.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor
                        .getColumnIndexOrThrow("name"));
                String category = cursor.getString(cursor
                        .getColumnIndexOrThrow("category"));
                int state = cursor.getInt(cursor
                        .getColumnIndexOrThrow("state"));
                int version = cursor.getInt(cursor
                        .getColumnIndexOrThrow("version"));
                int countdown = cursor.getInt(cursor
                        .getColumnIndexOrThrow("countdown"));
                theme.setId(id);
                theme.setName(name);
                theme.setCategory(category);
                theme.setState(state);
                theme.setVersion(version);
                theme.setCountdown(countdown);
                themes.add(theme);
            }
            cursor.close();
        }
    }

    public static boolean existsCountdown(Context activity, int id) {
        ContentResolver contentResolver = activity.getContentResolver();
        String[] PROJECTION = {"_id", };
        // The id is appended into the selection text, giving for example "_id= 5", and only the
        // row count is used.
        Cursor cursor = contentResolver.query(MakeThemeDatabase.themeOnUri, PROJECTION,
                "_id= " + id, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        }
        // A null cursor from the provider counts as no row.
        return false;
    }

    public String getCategory() {
        return category;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The keys match the columns read by loadAll. countdown is read from the field directly
     * because it has no getter.
     */
    public void fillContentValues(ContentValues values) {
        values.put("_id", getId());
        values.put("name", getName());
        values.put("category", getCategory());
        values.put("state", getState());
        values.put("version", getVersion());
        values.put("countdown", countdown);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getVersion() {
        return version;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
