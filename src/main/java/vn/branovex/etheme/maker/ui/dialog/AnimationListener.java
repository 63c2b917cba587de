/*
 * Reacts to the closing animation of ApplyThemeDialog. It shows the root view when the animation
 * starts and runs the real dismissal once it ends, so the window closes only after the fade
 * finishes.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.Animator;
import android.view.View;

class AnimationListener implements Animator.AnimatorListener {
    final ApplyThemeDialog dialog;

    AnimationListener(ApplyThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dialog.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.finishDismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
