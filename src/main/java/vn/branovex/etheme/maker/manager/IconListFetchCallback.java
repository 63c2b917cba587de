/*
 * Handles an icon-set list response for ThemeManager, in the same way as IconListCallback. Each
 * item under da.is is turned into a CountdownEntry and appended to the owner's shared
 * iconSetEntries, and the owner's iconListener hears about start, failure, empty results and
 * completion. Nothing clears the list here, so successive loads add to it.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.manager.download.ResultCallback;
import vn.branovex.etheme.maker.model.CountdownEntry;

class IconListFetchCallback implements ResultCallback {
    private final Context context;
    final ThemeManager owner;

    IconListFetchCallback(ThemeManager owner, Context context) {
        this.owner = owner;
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
        // Failure calls onRetry then onEmpty, and does nothing when no listener is set.
        if (owner.iconListener != null) {
            owner.iconListener.onRetry();
            owner.iconListener.onEmpty();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray icons = response.getJSONObject("da").getJSONArray("is");
            // An empty array with a listener set reports onEmpty. Without a listener, the loop
            // still runs and simply adds nothing.
            if (icons.length() != 0 || owner.iconListener == null) {
                // Tải xong danh sách Icons
                for (int i = 0; i < icons.length(); i++) {
                    JSONObject iconJson = icons.getJSONObject(i);
                    CountdownEntry entry = CountdownEntry.fromJson(context, iconJson);
                    owner.iconSetEntries.add(entry);
                }
                // onLoaded fires only if the shared list holds at least one entry, counting
                // entries from earlier loads.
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
