/*
 * Animator listener that raises the shared ViewAnimations.animating flag while an animation runs,
 * then hides its target view and lowers the flag at the end; fadeOut reads that flag to skip
 * overlapping fades.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.animation.Animator;
import android.view.View;

class AnimatingFlagListener implements Animator.AnimatorListener {
    private final View target;

    AnimatingFlagListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        ViewAnimations.animating = true;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The view is hidden before the flag drops, so a new fadeOut cannot start while this view
        // is still visible.
        target.setVisibility(View.GONE);
        ViewAnimations.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
