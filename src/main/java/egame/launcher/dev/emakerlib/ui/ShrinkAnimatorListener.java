/*
 * Chains the shrink phase back into grow. After an uncancelled end, it moves the rotation offset
 * by minSweep, advances to the next color and restarts growAnimator, which keeps the grow and
 * shrink loop going until stop cancels it.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.Animator;

class ShrinkAnimatorListener implements Animator.AnimatorListener {
	boolean cancelled;

	final ProgressArcDrawable owner;

	ShrinkAnimatorListener(ProgressArcDrawable progressArc) {
		owner = progressArc;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!cancelled) {
			owner.beginSweep();
			// Wraps around the array; with three colors, index 2 advances to 0, and with one color
			// it stays at 0.
			owner.colorIndex = (owner.colorIndex + 1) % owner.colors.length;
			owner.currentColor = owner.colors[owner.colorIndex];
			owner.paint.setColor(owner.currentColor);
			owner.growAnimator.start();
		}

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {
		cancelled = false;

	}
}
