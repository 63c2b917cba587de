/*
 * Starts a show animation posted by RateDialog.show, but only while that set is still the dialog's
 * current animatorSet. A later dismiss or show replaces the field, so the stale set is never
 * started.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.AnimatorSet;

class StartAnimationRunnable implements Runnable {
    final RateDialog dialog;
    private final AnimatorSet animatorSet;

    StartAnimationRunnable(RateDialog dialog, AnimatorSet animatorSet) {
        this.dialog = dialog;
        this.animatorSet = animatorSet;
    }

    @Override
    public void run() {

        if (animatorSet == dialog.animatorSet) {
            animatorSet.start();
        }
    }
}
