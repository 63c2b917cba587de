/*
 * Runs theme search for the UI. It keeps a search-history list backed by tblSearchHistory through
 * the content provider. It sends search requests with Volley and collects results into a themes
 * list. It reports each event to a single SearchListener. Responses arrive in
 * SearchSuccessListener and SearchErrorListener, which read this object's package-private fields.
 * getThemes and getHistory return the live lists, so callers see later changes.
 */
package vn.branovex.etheme.maker.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;
import java.util.ArrayList;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.manager.download.UpdateChecker;
import vn.branovex.etheme.maker.manager.download.UrlBuilder;
import vn.branovex.etheme.maker.model.NameItem;
import vn.branovex.etheme.maker.model.Theme;

public class ThemeSearchManager {
    /**
     * Columns read only to test whether a name already exists in history.
     */
    private static final String[] HISTORY_PROJECTION = new String[] { "_id", "name"};
    SearchListener listener;
    private Context context;
    StringRequest searchRequest;
    RequestQueue requestQueue;
    /**
     * Filled by SearchSuccessListener through Theme.parseSearchResults.
     */
    ArrayList<Theme> themes = new ArrayList<>();
    /**
     * First element is always the localized history header once loadHistory has run; saved names
     * follow it.
     */
    private ArrayList<String> history = new ArrayList<>();

    public ThemeSearchManager(Context context, SearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<Theme> getThemes() {
        return themes;
    }

    public void loadHistory(Context context) {
        if (context != null) {
            int nameIndex;
            history.clear();
            history.add(context.getResources().getString(R.string.history));
            // The LIMIT travels inside the sort order, which the provider passes straight into the
            // query. This yields at most 100 names, newest _id first. Example: with three saved
            // names, history holds four entries, the header plus those three.
            Cursor cursor = context.getContentResolver().query(MakeThemeDatabase.searchHistoryUri, null, null, null, "_id DESC LIMIT 100");
            String name;
            // A null or empty cursor leaves only the header, and the listener is still told the
            // history loaded.
            if (cursor != null && cursor.getCount() > 0) {
                 nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    name = cursor.getString(nameIndex);
                    history.add(name);
                }
            }
            // The cursor is closed after the listener call. Any exception from either step is
            // swallowed here.
            try {
                if (listener != null) {
                    listener.onHistoryLoaded();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                name = e.toString();
            }
        }
    }

    public void searchThemes(Context context, String query, int page) {
        if (context != null) {
            if (listener != null) {
                listener.onSearchStart();
            }
            // A new queue is made on every call, so cancelSearch reaches only the most recent one.
            requestQueue = Volley.newRequestQueue(context);
            Log.d("Request", UrlBuilder.buildUrl(UrlBuilder.TYPE_SEARCH, query, page));
            searchRequest = new StringRequest(
                    UrlBuilder.buildUrl(UrlBuilder.TYPE_SEARCH, query, page),
                    new SearchSuccessListener(this),
                    new SearchErrorListener(this)
            );
            // This tag must equal the string cancelSearch passes to requestQueue.cancelAll.
            searchRequest.setTag("TagSearchGoogle");
            // SearchRunnable reads searchRequest and requestQueue when it runs, not when it is
            // created.
            new Thread(new SearchRunnable(this)).start();
        }
    }

    public void saveSearchHistory(Context context, String name, boolean highlight) {
        if (context != null) {
            String calcName = name;
            // Double quotes are removed from non-empty names, e.g. "red car" in quotes becomes red
            // car, so stored and looked-up names match.
            if (!(calcName == null || calcName.length() <= 0 || name == null)) {
                calcName = name.replace("\"", "");
            }
            NameItem item = new NameItem();
            item.setName(calcName);
            ContentValues cv = new ContentValues();
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = null;
            String[] nameArgs = new String[] { String.valueOf(calcName) };
            try {
                cursor = cr.query(MakeThemeDatabase.searchHistoryUri, HISTORY_PROJECTION, "name = ?", nameArgs, null);
                // An unseen name is inserted. A seen name is deleted and reinserted only when
                // highlight is true, which gives it a new, higher AUTOINCREMENT _id and moves it
                // to the top of loadHistory's newest-first order. A seen name without highlight is
                // left alone and no callback fires.
                if (cursor == null || cursor.getCount() <= 0) {
                    item.toContentValues(cv);
                    cr.insert(MakeThemeDatabase.searchHistoryUri, cv);
                    if (listener != null) {
                        listener.onHistoryChanged();
                    }
                } else if (highlight) {
                    cr.delete(MakeThemeDatabase.searchHistoryUri, "name = ?", nameArgs);
                    item.toContentValues(cv);
                    cr.insert(MakeThemeDatabase.searchHistoryUri, cv);
                    if (listener != null) {
                        listener.onHistoryChanged();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public ArrayList<String> getHistory() {
        return history;
    }

    public void loadTagsFromServer(Context context) {
        if (context != null) {
            UpdateChecker.loadTags(context, new TagLoadCallback(this, context));
        }
    }

    /**
     * Removes every history row. No listener is called, and the in-memory list keeps its entries
     * until loadHistory runs again.
     */
    public void clearHistory(Context context) {
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                resolver.delete(MakeThemeDatabase.searchHistoryUri, null, null);
            }
        }
    }

    /**
     * Deletes only the entries directly inside the search wallpaper folder. File.delete fails for
     * a non-empty subfolder, and such failures are ignored.
     */
    public static void clearSearchCache() {
        String searchWallpaperUrl = AppConfig.makeThemeDir + "wallpaperdownload/search/";
        File searchWallpaperDir = new File(searchWallpaperUrl);
        if (searchWallpaperDir.exists()) {
            File[] searchWallpapers = searchWallpaperDir.listFiles();
            if (searchWallpapers != null && searchWallpapers.length > 0) {
                for (File file : searchWallpapers) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Does nothing before the first searchThemes call, because the queue is created there.
     */
    public void cancelSearch() {
        if (requestQueue != null) {
            requestQueue.cancelAll("TagSearchGoogle");
        }
    }
}
