/*
 * Turns each bounce keyframe value into a tilt angle by scaling it by dragThreshold and redraws
 * the view; 0.7 becomes 10.5 degrees.
 */
package egame.vn.eadvertlibs.ui;

import android.animation.ValueAnimator;

class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AdLineView view;


    BounceUpdateListener(AdLineView adLineView) {
        view = adLineView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float periodicValue = (Float) animator.getAnimatedValue();
        view.angle = view.dragThreshold * periodicValue;
        view.invalidate();
    }
}
