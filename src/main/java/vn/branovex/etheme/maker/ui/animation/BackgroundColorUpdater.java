/*
 * Update listener that paints each animated color from a ValueAnimator onto its view's background.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;

class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final View target;

    BackgroundColorUpdater(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator yields Integer colors, as the ArgbEvaluator in
        // animateBackgroundColor does.
        target.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
