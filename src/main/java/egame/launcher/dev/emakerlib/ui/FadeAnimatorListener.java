/*
 * Listener for the drawable's fade animator. A natural end restores the fade factor to 1 and stops
 * the drawable, while a cancelled fade only restores the factor. The flag is reset on every start
 * so a restarted fade can stop it again.
 */
package egame.launcher.dev.emakerlib.ui;

import android.animation.Animator;

class FadeAnimatorListener implements Animator.AnimatorListener {
	final ProgressArcDrawable drawable;
	private boolean cancelled;

	FadeAnimatorListener(ProgressArcDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		drawable.setFadeFactor(1f);
		if (!cancelled) {
			drawable.stop();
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
