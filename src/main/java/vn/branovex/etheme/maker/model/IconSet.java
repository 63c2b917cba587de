/*
 * Reads icon-set rows from the table behind MakeThemeDatabase.themeOffUri and keeps only those
 * whose icon file is already on disk. queryThemes splits the rows into a returned list and a list
 * of ids with no file, and hands that id list with the content resolver to IconDownloadTask on a
 * new thread. existsTheme checks a single id, and fillContentValues writes the columns that
 * queryThemes projects.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;

import egame.launcher.dev.emakerlib.b.AppConfig;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

public class IconSet {
    private int id;
    private String category;
    private int state;
    private String name;
    private int version;

    public IconSet() {
    }


    /**
     * Rows without an icon file are left out of the result but stay in the table, so the returned
     * size can be smaller than the row count.
     */
    public static ArrayList<IconSet> queryThemes(Context activity) {
        ArrayList<Integer> missIconIds = new ArrayList<>();
        ContentResolver contentResolver = activity.getContentResolver();
        String[] PROJECTION = {
                "_id",
                "name",
                "category",
                "state",
                "version",
        };
        ArrayList<IconSet> themes = new ArrayList<IconSet>();
        Cursor cursor = contentResolver.query(MakeThemeDatabase.themeOffUri, PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                IconSet theme = new IconSet();
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                int state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
                int version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                theme.setId(id);
                theme.setName(name);
                theme.setCategory(category);
                theme.setState(state);
                theme.setVersion(version);

                //check theme icon file exist or not
                String setIconPath = AppConfig.makeThemeDir + "setIcon/" + id;
                // For id 12 the checked path is makeThemeDir followed by "setIcon/12"; the file
                // name is the bare id with no extension.
                File file = new File(setIconPath);
                if (file.exists()) {
                    themes.add(theme);
                } else {
                    missIconIds.add(id);
                }
            }
        }
        //hand the ids without an icon file to a background task
        new Thread(new IconDownloadTask(missIconIds,contentResolver)).start();
        // The task starts whether or not any id is missing, and the cursor is closed only after
        // that. A null cursor gives an empty result and an empty id list.
        if (cursor != null) {
            cursor.close();
        }
        return themes;
    }
    public static boolean existsTheme(Context activity, int id) {
        ContentResolver contentResolver = activity.getContentResolver();
        String[] PROJECTION = {
                "_id",
        };
        // The selection is built by concatenation, for example "_id= 12". Only whether any row
        // matches is returned, and a null cursor counts as no match.
        Cursor cursor = contentResolver.query(MakeThemeDatabase.themeOffUri, PROJECTION, "_id= " + id, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        }
        return false;
    }
    public String getCategory() {
        return category;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The keys match the queryThemes projection, so adding a column means changing both.
     */
    public void fillContentValues(ContentValues values) {
        values.put("_id", getId());
        values.put("name", getName());
        values.put("category", getCategory());
        values.put("state", getState());
        values.put("version", getVersion());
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

    public void setState(int state) {
        this.state = state;
    }

    public int getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }
}
