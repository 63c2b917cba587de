/*
 * Chains the grow phase of ProgressArcDrawable into the shrink phase. After an uncancelled end, it
 * clears firstGrow, shifts the rotation offset through endSweep and starts shrinkAnimator.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.Animator;

class GrowAnimatorListener implements Animator.AnimatorListener {
	final ProgressArcDrawable owner;
	boolean cancelled;

	GrowAnimatorListener(ProgressArcDrawable drawable) {
		owner = drawable;
		cancelled = false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!cancelled) {
			owner.firstGrow = false;
			owner.endSweep();
			owner.shrinkAnimator.start();
		}

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {
		cancelled = false;
		// While sweeping is true, draw anchors the arc's start at the head angle.
		owner.sweeping = true;

	}
}
