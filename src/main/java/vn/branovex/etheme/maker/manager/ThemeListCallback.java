/*
 * Handles a theme list response for ThemeManager. It parses each item under da.is with the
 * category id given at construction and appends the themes to the owner's shared themes list.
 * Start maps to onLoadStarted. Errors and empty results map to onLoadFinished. A non-empty list
 * maps to onLoadingChanged, carrying the autoApply flag.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.manager.download.ResultCallback;
import vn.branovex.etheme.maker.model.Theme;

class ThemeListCallback implements ResultCallback {
    private final Context context;
    /**
     * Passed to Theme.parseTheme for every item in this response.
     */
    private final int categoryId;
    /**
     * Used only as the argument to onLoadingChanged.
     */
    private final boolean autoApply;
    final ThemeManager owner;

    ThemeListCallback(ThemeManager themeManager, Context context, int categoryId, boolean autoApply) {
        owner = themeManager;
        this.context = context;
        this.categoryId = categoryId;
        this.autoApply = autoApply;
    }

    @Override
    public void onStart() {
        if (owner.themeListener != null) {
            owner.themeListener.onLoadStarted();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (owner.themeListener != null) {
            owner.themeListener.onLoadFinished();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray themesArray = response.getJSONObject("da").getJSONArray("is");
            // An empty array with a listener set ends the load through onLoadFinished. Otherwise
            // every item is parsed and appended.
            if (themesArray.length() != 0 || owner.themeListener == null) {
                for (int i = 0; i < themesArray.length(); i++) {
                    Theme theme = Theme.parseTheme(context, themesArray.getJSONObject(i), categoryId);
                    owner.themes.add(theme);
                }
                // The test is on the whole shared list. With themes left from an earlier page,
                // onLoadingChanged fires even if this batch added few.
                if (owner.themeListener != null && owner.themes.size() != 0) {
                    owner.themeListener.onLoadingChanged(autoApply);
                }
            } else {
                owner.themeListener.onLoadFinished();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An answer without the expected keys ends the load the same way as an error.
            onError(e.getMessage());
        }
    }
}
