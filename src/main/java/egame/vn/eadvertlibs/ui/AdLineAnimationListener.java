package egame.vn.eadvertlibs.ui;

import android.animation.Animator;

/**
 * Marks the view idle again when its animation finishes.
 */
class AdLineAnimationListener implements Animator.AnimatorListener {
    /** The view. */
    final AdLineView view;

    /**
     * Instantiates a new ad line animation listener.
     * 
     * @param view
     *            the view
     */
    AdLineAnimationListener(AdLineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only animMode is cleared here; scale keeps the last value the update listener wrote.
        view.animMode = 0;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

}
