/*
 * Copies server tags into the search history. Each string under da.tgs is saved without
 * highlighting, and then the history list is reloaded once. Start and error events are ignored.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.manager.download.ResultCallback;

class TagLoadCallback implements ResultCallback {
    private final Context context;
    final ThemeSearchManager owner;

    TagLoadCallback(ThemeSearchManager themeSearchManager, Context context) {
        owner = themeSearchManager;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray tags = response.getJSONObject("da").getJSONArray("tgs");
            int length = tags.length();
            // An empty tag array skips the reload, so the in-memory history and the listener are
            // left untouched.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    // With highlight false, a tag already in history keeps its row and position;
                    // only new tags are inserted.
                    owner.saveSearchHistory(context, tags.getString(i), false);
                }
                owner.loadHistory(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
