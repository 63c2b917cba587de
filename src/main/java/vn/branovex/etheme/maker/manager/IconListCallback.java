/*
 * Handles the result of an icon-set list request for ThemeManager. It parses each item into a
 * CountdownEntry and appends it to the owner's shared iconSetEntries, then relays progress to the
 * owner's iconListener. Entries are appended, never cleared here, so repeated loads accumulate in
 * the same list.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.manager.download.ResultCallback;
import vn.branovex.etheme.maker.model.CountdownEntry;

class IconListCallback implements ResultCallback {
    private final Context context;
    final ThemeManager owner;

    IconListCallback(ThemeManager themeManager, Context context) {
        owner = themeManager;
        this.context = context;
    }

    @Override
    public void onStart() {
        if (owner.iconListener != null) {
            owner.iconListener.onLoadStart();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // A failed request reports onRetry followed by onEmpty, so the screen can offer a retry
        // and show its empty state.
        if (owner.iconListener != null) {
            owner.iconListener.onRetry();
            owner.iconListener.onEmpty();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Expects a response shaped {"da":{"is":[...]}}; a missing key throws and goes to the
            // catch below.
            JSONArray icons = response.getJSONObject("da").getJSONArray("is");
            // Items are parsed when the array is non-empty or no listener is set. An empty array
            // with a listener reports onEmpty instead.
            if (icons.length() != 0 || owner.iconListener == null) {
                for (int i = 0; i < icons.length(); i++) {
                    JSONObject iconJson = icons.getJSONObject(i);
                    CountdownEntry entry = CountdownEntry.fromJson(context, iconJson);
                    owner.iconSetEntries.add(entry);
                }
                // The size test is on the whole shared list, not this batch, so earlier entries
                // still count.
                if (owner.iconListener != null && owner.iconSetEntries.size() != 0) {
                    owner.iconListener.onLoaded();
                }
            } else {
                owner.iconListener.onEmpty();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An answer without the expected keys ends the load the same way as an error.
            onError(e.getMessage());
        }
    }
}
