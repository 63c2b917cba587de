/*
 * Static helpers that run short property animations on views: a 300 ms background color change,
 * paired vertical slides that swap two views by a given height, and alpha fade-in and fade-out.
 * Each call builds and starts its own animator set, and the attached listeners hide views at the
 * end or toggle the public animating flag, which fadeOut reads before it starts. The class is also
 * an Interpolator that chains the decelerate and overshoot curves the slide methods store in
 * static fields.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class ViewAnimations implements Interpolator {

    /**
     * Assigned afresh on every slideViews or slideViewsBack call; getInterpolation reads both, so
     * one of those methods must have run first.
     */
    private static OvershootInterpolator overshootInterpolator;
    private static DecelerateInterpolator decelerateInterpolator;

    private static int runningCount = 0;

    /**
     * Set and cleared by AnimatingFlagListener, which only fadeOut attaches.
     */
    public static boolean animating = false;



    public static void animateBackgroundColor(Context context, View view, int colorFrom, int colorTo) {
        // ArgbEvaluator blends each ARGB channel separately, so a change from opaque red to opaque
        // blue passes through purple rather than an integer midpoint.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        valueAnimator.addUpdateListener(new BackgroundColorUpdater(view));
        valueAnimator.setDuration(300L);
        valueAnimator.start();
    }

    public static void slideViews(View first, View second, int height) {

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new SlideListener());

        decelerateInterpolator = new DecelerateInterpolator(1.4f);
        overshootInterpolator = new OvershootInterpolator(1);

        animatorSet.setInterpolator(overshootInterpolator);

        // first rises from height to its resting place while second moves up by the same amount.
        // With height 200, first goes from 200 to 0 and second from 0 to -200, so first takes
        // second's place.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(first, View.TRANSLATION_Y, height, 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(second, View.TRANSLATION_Y, 0f, -height);

        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(300);
        animatorSet.start();

    }

    public static void slideViewsBack(View first, View second, int height) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new HideOnEndListener(first));

        decelerateInterpolator = new DecelerateInterpolator(1.4f);
        overshootInterpolator = new OvershootInterpolator(1);

        // Reverses slideViews: first drops back down by height and is hidden at the end by
        // HideOnEndListener, while second returns from -height to 0.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(first, View.TRANSLATION_Y, 0f, height);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(second, View.TRANSLATION_Y, -height, 0f);

        animatorSet.playTogether(animator1, animator2);
        animatorSet.setInterpolator(overshootInterpolator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    public static void fadeOut(View view) {
        // A fade-out already running makes this call do nothing; the flag is lowered only when
        // that animation ends.
        if (animating) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new AnimatingFlagListener(view));

        animatorSet.setInterpolator(new DecelerateInterpolator(1.2f));

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.ALPHA, 1.25f, 0);

        animatorSet.play(animator1);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    public static void fadeIn(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new FadeInListener());

        animatorSet.setInterpolator(new DecelerateInterpolator(1.2f));

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 1.25f);

        animatorSet.play(animator1);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    public float getInterpolation(float input) {
        // Decelerate is applied first and its output is fed to overshoot, so the overshoot curve
        // works on already eased time.
        return overshootInterpolator.getInterpolation(decelerateInterpolator.getInterpolation(input));
    }
}
