/*
 * Reveals the RateDialog's contentView at the first frame of whatever animator it is attached to;
 * it does nothing when that animation ends or is cancelled.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the rate sheet's content visible as its show animation starts.
 */
class ShowStartListener extends AnimatorListenerAdapter {
    final RateDialog dialog;

    ShowStartListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dialog.contentView.setVisibility(View.VISIBLE);
    }
}
