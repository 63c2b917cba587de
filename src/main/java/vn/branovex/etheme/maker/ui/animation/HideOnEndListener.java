/*
 * Animator listener that only sets its view to GONE once the animation ends; slideViewsBack uses
 * it so the first view disappears after sliding out, without touching the animating flag.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.animation.Animator;
import android.view.View;

class HideOnEndListener implements Animator.AnimatorListener {
    private final View target;

    HideOnEndListener(View target) {
        this.target = target;
    }

    public void onAnimationStart(final Animator animation) {

    }

    public void onAnimationEnd(final Animator animation) {
        target.setVisibility(View.GONE);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
