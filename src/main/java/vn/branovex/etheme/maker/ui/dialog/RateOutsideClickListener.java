/*
 * Starts the rate dialog's animated close when its touchOut view is clicked. The isShowing check
 * skips a dialog that is already closed.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.view.View;

class RateOutsideClickListener implements View.OnClickListener {
    final RateDialog dialog;

    RateOutsideClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
