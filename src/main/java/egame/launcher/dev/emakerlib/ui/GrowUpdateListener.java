/*
 * Turns grow progress into the drawable's sweep angle.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.ValueAnimator;

class GrowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressArcDrawable drawable;

	GrowUpdateListener(ProgressArcDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = animation.getAnimatedFraction();
		float sweep;
		// After start the arc grows from zero. For example, with minSweep 20, maxSweep 300 and
		// fraction 0.5, the first grow gives 150 and later grows give 160.
		if (drawable.firstGrow) {
			sweep = drawable.maxSweep * value;
		} else {
			sweep = drawable.minSweep + (drawable.maxSweep - drawable.minSweep) * value;
		}
		drawable.setSweepSize(sweep);
	}
}
