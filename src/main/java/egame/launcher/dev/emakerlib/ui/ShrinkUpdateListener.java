/*
 * Turns shrink progress into a falling sweep angle. Over the last 30% of the play time, it also
 * blends the paint color toward the next color in the array.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.ValueAnimator;

class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressArcDrawable drawable;

	ShrinkUpdateListener(ProgressArcDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = animation.getAnimatedFraction();
		// Goes linearly from maxSweep to minSweep; with 300 and 20 at fraction 0.5, the sweep is
		// 160.
		drawable.setSweepSize(drawable.maxSweep - value
				* (drawable.maxSweep - drawable.minSweep));

		// Near the end, blend the current color toward the next one.
		long duration = animation.getDuration();
		// Raw play time over duration, without the interpolator, so the blend start is a fixed
		// time point.
		float colorTransitionFactor = (float) animation.getCurrentPlayTime() / duration;
		// Only with more than one color; past 0.7, (factor − 0.7) / 0.3 maps the tail of the
		// shrink onto 0 to 1, so 0.85 gives a half blend.
		if (drawable.colors.length > 1 && colorTransitionFactor > 0.7f) {
			// Blend between current and next.
			int blend = (Integer) ProgressArcDrawable.argbEvaluator.evaluate((colorTransitionFactor - 0.7f) / 0.3f, drawable.currentColor,
					drawable.colors[(drawable.colorIndex + 1) % drawable.colors.length]);
			drawable.paint.setColor(blend);
		}
	}
}
