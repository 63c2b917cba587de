/*
 * Clicking the capture view redraws its background with a fresh random backdrop, which may repeat
 * the current one.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.view.View;

class ShuffleThumbClickListener implements View.OnClickListener {
    final ShareThemeDialog dialog;

    ShuffleThumbClickListener(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareThemeDialog.shuffleThumb(dialog, dialog.context);
    }
}
