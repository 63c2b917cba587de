package vn.branovex.etheme.maker.manager;

import com.a.a.ae;
import com.a.a.y;

/**
 * Request failures reach the same onRequestError as a non-JSON response body.
 */
class SearchErrorListener implements y {
    final ThemeSearchManager owner;

    SearchErrorListener( ThemeSearchManager themeSearchManager) {
        owner = themeSearchManager;
    }

    @Override
    public void a(ae volleyError) {
        if (owner.listener != null) {
            owner.listener.onRequestError();
        }
    }
}
