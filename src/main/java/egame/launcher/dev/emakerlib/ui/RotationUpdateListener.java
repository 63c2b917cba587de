/*
 * Drives the head angle from the rotation animator: 360 times the fraction, so 0.25 gives 90
 * degrees, stored by setHeadAngle before it redraws.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.ValueAnimator;

class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressArcDrawable drawable;

	RotationUpdateListener(ProgressArcDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float angle = 360 * animation.getAnimatedFraction();
		drawable.setHeadAngle(angle);
	}
}
