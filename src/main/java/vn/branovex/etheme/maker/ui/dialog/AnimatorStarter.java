package vn.branovex.etheme.maker.ui.dialog;

import android.animation.AnimatorSet;

/**
 * Starts a posted animator set unless the dialog has moved on to a newer one.
 */
class AnimatorStarter implements Runnable {
    final ApplyThemeDialog dialog;
    private final AnimatorSet animatorSet;

    AnimatorStarter(ApplyThemeDialog dialog, AnimatorSet animatorSet) {
        this.dialog = dialog;
        this.animatorSet = animatorSet;
    }

    @Override
    public void run() {
        // Start only if no newer animation has replaced this one
        if (animatorSet == dialog.animatorSet) animatorSet.start();
    }
}
