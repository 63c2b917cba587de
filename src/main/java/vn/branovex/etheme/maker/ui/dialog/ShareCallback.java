/*
 * Facebook share callback for the share dialog. onSuccess casts the untyped result to
 * Sharer.Result and passes it to onShareResult. That method, onCancel and onError all have empty
 * bodies, so no outcome changes the dialog.
 */
package vn.branovex.etheme.maker.ui.dialog;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class ShareCallback implements FacebookCallback {
    final ShareThemeDialog dialog;

    ShareCallback(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        onShareResult((Sharer.Result) o);
    }

    public void onShareResult(Sharer.Result result) {}

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException e) {

    }
}
