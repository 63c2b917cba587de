package egame.launcher.dev.emakerlib.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Arc Drawable.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ProgressArcDrawable extends Drawable implements Animatable {

	// Evaluator used to interpolate between two arc colors.
	static final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

	public static final Interpolator fadeInterpolator = new LinearInterpolator();

	// Default interpolators for the rotation and sweep animations.
	static final Interpolator linearInterpolator = new LinearInterpolator();
	static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

	Paint paint;

	// Bounds for the arc.
	private final RectF arcBounds = new RectF();

	// Sweep angle for the arc.
	private float sweepSize;

	// Rotation offset of the arc (in degrees).
	private float rotationOffset = 0f;

	// Angle of the arc's head (in degrees).
	private float headAngle = 0f;

	// Rotation animator (determines speed of rotation).
	private ValueAnimator rotationAnimator;

	// Grows the arc's sweep angle.
	ValueAnimator growAnimator;

	// Shrinks the arc's sweep angle.
	ValueAnimator shrinkAnimator;

	// Fade-out animation.
	private ValueAnimator fadeAnimator;

	// Factor applied to the sweep angle while fading.
	private float fadeFactor = 1.0f;

	private Interpolator sweepInterpolator;
	private Interpolator rotationInterpolator;
	private boolean running;

	int[] colors;
	int colorIndex;
	int currentColor;
	private float strokeWidth;

	// Speed factors for the sweep and rotation animations.
	private float sweepSpeed;
	private float rotationSpeed;

	int maxSweep;
	int minSweep;

	boolean firstGrow;

	// True if the arc is in the growing / sweeping phase.
	boolean sweeping;

	/**
	 * The arc grows from minSweep to maxSweep, then shrinks back while rotating. Each finished
	 * shrink advances to the next color. colors must hold at least one entry, since colors[0] is
	 * read. Both speeds divide animator durations.
	 */
	ProgressArcDrawable(int[] colors, float strokeWidth, float sweepSpeed, float rotationSpeed,
			int minSweep, int maxSweep, CapStyle capStyle, Interpolator rotationInterpolator,
			Interpolator sweepInterpolator) {
		this.sweepInterpolator = sweepInterpolator;
		this.rotationInterpolator = rotationInterpolator;
		this.strokeWidth = strokeWidth;
		this.colorIndex = 0;
		this.colors = colors;
		this.currentColor = this.colors[0];
		this.sweepSpeed = sweepSpeed;
		this.rotationSpeed = rotationSpeed;
		this.minSweep = minSweep;
		this.maxSweep = maxSweep;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(capStyle == CapStyle.ROUNDED ? Cap.ROUND : Cap.BUTT);
		paint.setColor(this.colors[0]);
		// Create the animators.
		initAnimators();
	}

	// Setter used to interpolate the arc 'fade' animation.
	@SuppressWarnings("unused")
	final void setFadeFactor(float factor) {
		// draw shortens the arc by this factor; 1 means no fade.
		fadeFactor = factor;
		invalidateSelf();
	}

	// Called when the animation is started / resumed.
	private void prepareStart() {
		// firstGrow makes the first grow after start() run from 0 rather than from minSweep (see
		// GrowUpdateListener).
		firstGrow = true;
		paint.setColor(currentColor);
	}

	// Sets 'sweeping' flag and updates the arc offset accordingly.
	final void beginSweep() {
		// This offsets the switch in draw's formula so the arc does not jump. At the end of a
		// shrink the start is at head - offset + 360 - minSweep. Adding minSweep to the offset
		// gives the same angle modulo 360.
		sweeping = true;
		rotationOffset += minSweep;
	}

	// Resets 'sweeping' flag and updates the arc offset accordingly.
	final void endSweep() {
		sweeping = false;
		// The shrink formula adds 360 - sweep. With maxSweep 300 that is 60, and adding 60 here
		// cancels it, so the start angle stays put.
		rotationOffset += 360 - maxSweep;
	}

	// Initializes the animators.
	private void initAnimators() {
		// Rotation animation (continuous).
		rotationAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
		// The rotation runs on its own and repeats forever, independent of the grow/shrink cycle.
		rotationAnimator.setInterpolator(rotationInterpolator);
		// One full turn takes 1000 / rotationSpeed ms; speed 2 gives 500 ms.
		rotationAnimator.setDuration((long) (1000.0f / rotationSpeed));
		rotationAnimator.addUpdateListener(new RotationUpdateListener(this));
		rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
		rotationAnimator.setRepeatMode(ValueAnimator.RESTART);

		// Grow animation.
		growAnimator = ValueAnimator.ofFloat(minSweep, maxSweep);
		// The listeners compute the sweep from the animated fraction, not from these values.
		growAnimator.setInterpolator(sweepInterpolator);
		// Speed 1 gives 600 ms per grow; speed 2 gives 300 ms.
		growAnimator.setDuration((long) (600.0f / sweepSpeed));
		growAnimator.addUpdateListener(new GrowUpdateListener(this));
		growAnimator.addListener(new GrowAnimatorListener(this));

		// Shrink animation.
		shrinkAnimator = ValueAnimator.ofFloat(maxSweep, minSweep);
		// The shrink has the same duration as the grow, so one grow+shrink cycle is 1200 /
		// sweepSpeed ms.
		shrinkAnimator.setInterpolator(sweepInterpolator);
		shrinkAnimator.setDuration((long) (600.0f / sweepSpeed));
		shrinkAnimator.addUpdateListener(new ShrinkUpdateListener(this));
		shrinkAnimator.addListener(new ShrinkAnimatorListener(this));

		// Fade animation (used when completed).
		fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
		fadeAnimator.setInterpolator(fadeInterpolator);
		fadeAnimator.setDuration(200L);
		fadeAnimator.addUpdateListener(new FadeUpdateListener(this));
		fadeAnimator.addListener(new FadeAnimatorListener(this));
	}

	// Cancels any active animators.
	private void cancelAnimators() {
		rotationAnimator.cancel();
		growAnimator.cancel();
		shrinkAnimator.cancel();
		fadeAnimator.cancel();
	}

	// Setter used to update the arc's head angle.
	@SuppressWarnings("unused")
	public void setHeadAngle(float angle) {
		headAngle = angle;
		invalidateSelf();
	}

	// Setter used to update the arc's sweep angle.
	@SuppressWarnings("unused")
	public void setSweepSize(float arcSweep) {
		sweepSize = arcSweep;
		invalidateSelf();
	}

	// Handles drawing the arc on a canvas.
	@Override
	public void draw(Canvas canvas) {
		if (isRunning()) {
			// While growing, the tail stays at head - offset and the sweep extends forward. While
			// shrinking, the start is shifted by 360 - sweep so the leading end stays fixed.
			// Java's % keeps the sign, so the start can be negative.
			float startAngle = headAngle - rotationOffset;
			float sweepAngle = sweepSize;
			if (!sweeping) {
				startAngle += 360f - sweepAngle;
			}

			// Normalize the start angle.
			startAngle = startAngle % 360f;

			// The fade keeps the leading end fixed. Sweep 200 at factor 0.5 becomes 100, with the
			// start moved forward 100.
			if (fadeFactor < 1.0f) {
				float newSweep = sweepAngle * fadeFactor;
				startAngle += sweepAngle - newSweep;
				sweepAngle = newSweep;
				startAngle = startAngle % 360f;
			}

			canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
		}
	}

	@Override
	public int getOpacity() {
		// Translucent, because the stroke covers only part of the bounds.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	// Adjusts the arc size when the bounds are set.
	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// The stroke is centred on the oval, so the bounds are inset by half its width plus 0.5
		// px. Width 4 gives a 2.5 px inset on each side.
		arcBounds.left = bounds.left + strokeWidth / 2f + 0.5f;
		arcBounds.right = bounds.right - strokeWidth / 2f - 0.5f;
		arcBounds.top = bounds.top + strokeWidth / 2f + 0.5f;
		arcBounds.bottom = bounds.bottom - strokeWidth / 2f - 0.5f;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public void start() {
		// A repeated start() is a no-op while running.
		if (!isRunning()) {
			running = true;
			prepareStart();
			rotationAnimator.start();
			growAnimator.start();
			invalidateSelf();
		}
	}

	@Override
	public void stop() {
		if (isRunning()) {
			running = false;
			// Cancelling sets the listeners' cancelled flags, so the following end callbacks do
			// not chain into the next animator.
			cancelAnimators();
			invalidateSelf();
		}
	}
}
