/*
 * Maps fade progress to a factor falling from 1 to 0, so draw shortens the arc toward its head as
 * the fade runs.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.ValueAnimator;

class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressArcDrawable drawable;

	FadeUpdateListener(ProgressArcDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		drawable.setFadeFactor(1f - animation.getAnimatedFraction());
	}
}
