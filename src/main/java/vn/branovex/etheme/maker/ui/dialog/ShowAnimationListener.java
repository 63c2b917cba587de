/*
 * Serves one of two sheets, fixed by which constructor built it: exactly one of applyDialog and
 * rateDialog is set and the other is null. The null checks in the callbacks pick the role, so an
 * apply listener acts only when the animation starts and a rate listener only when it ends.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The apply sheet's show animation makes its root visible as it starts; the rate sheet's dismiss
 * animation closes the sheet when it ends.
 */
class ShowAnimationListener extends AnimatorListenerAdapter {
    private final ApplyThemeDialog applyDialog;
    private final RateDialog rateDialog;

    ShowAnimationListener(ApplyThemeDialog dialog) {
        this.applyDialog = dialog;
        this.rateDialog = null;
    }

    ShowAnimationListener(RateDialog dialog) {
        this.applyDialog = null;
        this.rateDialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (applyDialog != null) {
            applyDialog.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (rateDialog != null) {
            rateDialog.dismissDialog();
        }
    }
}
