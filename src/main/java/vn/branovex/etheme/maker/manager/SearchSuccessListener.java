/*
 * Parses the raw text of a search response for ThemeSearchManager. Results go into the owner's
 * themes list through Theme.parseSearchResults, and the listener hears whether parsing worked.
 */
package vn.branovex.etheme.maker.manager;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import vn.branovex.etheme.maker.model.Theme;

class SearchSuccessListener implements Response.Listener<String> {
    final ThemeSearchManager owner;

    SearchSuccessListener( ThemeSearchManager themeSearchManager) {
        owner = themeSearchManager;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Text that is not a JSON object is reported as a request error, not a parse error.
            JSONObject json = new JSONObject(response);
            try {
                // A missing responseData key, or any exception from parseSearchResults, lands in
                // the inner catch and is reported as onParseError.
                JSONObject responseObject = json.getJSONObject("responseData");
                if (responseObject != null) {
                    Theme.parseSearchResults(owner.themes, responseObject);
                    if (owner.listener != null) {
                        owner.listener.onResultsLoaded();
                        return;
                    }
                    return;
                }
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (owner.listener != null) {
                    owner.listener.onParseError();
                }
                return;
            }

        } catch (JSONException e) {
            if (owner.listener != null) {
                owner.listener.onRequestError();
            }
            e.printStackTrace();
            return;
        }
    }

}
