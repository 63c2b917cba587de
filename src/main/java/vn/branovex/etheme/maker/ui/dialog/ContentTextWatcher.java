/*
 * Implements the three TextWatcher callbacks with empty bodies, so attaching it to a field leaves
 * every edit unhandled; the constructor only keeps the ShareThemeDialog it is given.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the share caption; the caption is read when the picture is shared, so typing needs no
 * work.
 */
class ContentTextWatcher implements TextWatcher {
    final ShareThemeDialog dialog;

    ContentTextWatcher(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
