/*
 * Turns a failed Volley search request into onRequestError on ThemeSearchManager's listener. It
 * does nothing when no listener is set.
 */
package vn.branovex.etheme.maker.manager;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SearchErrorListener implements Response.ErrorListener {
    final ThemeSearchManager owner;

    SearchErrorListener( ThemeSearchManager themeSearchManager) {
        owner = themeSearchManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (owner.listener != null) {
            owner.listener.onRequestError();
        }
    }
}
