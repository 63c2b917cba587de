/*
 * Handles clicks on the ApplyThemeDialog share checkbox. When the package is installed it saves
 * the flipped state and updates the accept text before toggling the box. Otherwise it only forces
 * the stored flag off.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

class ShareToggleListener implements View.OnClickListener {
    final ApplyThemeDialog applyDialog;
    private final Context context;

    ShareToggleListener(ApplyThemeDialog applyDialog, Context context) {
        this.applyDialog = applyDialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (applyDialog.hasFacebookInstalled(context)) {
            // The box has not toggled yet, so the negation is the new state. For example, a
            // checked box stores false and then becomes unchecked.
            MakeThemePrefs.setShareEnabled(context, !applyDialog.shareCheckBox.isChecked());
            applyDialog.updateApplyText(!applyDialog.shareCheckBox.isChecked());
            ((CheckedTextView) v).toggle();
        } else {
            // The box is left as it is, and only the stored preference is turned off.
            MakeThemePrefs.setShareEnabled(context, false);
        }
    }
}
