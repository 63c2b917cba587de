package egame.vn.eadvertlibs.ui;

import android.animation.Animator;

/**
 * Marks the view idle when its animation finishes and also puts its scale back.
 */
class AdLineResetListener implements Animator.AnimatorListener {
    /** The view. */
    final AdLineView view;

    /**
     * Instantiates a new ad line reset listener.
     * 
     * @param view
     *            the view
     */
    AdLineResetListener(AdLineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animMode = 0;
        // Unlike AdLineAnimationListener, this also puts scale back to 1, so the view draws at
        // full size afterwards.
        view.scale = 1;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

}
