package egame.vn.eadvertlibs.ui;

import android.animation.ValueAnimator;

/**
 * Copies the animated value into the view's scale and redraws the view.
 */
class AdLineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The view.
     */

    final AdLineView view;

    /**
     * Instantiates a new ad line update listener.
     * 
     * @param view
     *            the view
     */
    AdLineUpdateListener(AdLineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built with float values. Calling invalidate makes each
        // frame redraw with the new scale.
        view.scale = (Float) animation.getAnimatedValue();
        view.invalidate();

    }

}
