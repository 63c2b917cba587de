/*
 * Collects settings for a ProgressArcDrawable, seeds them from resource defaults, and passes them
 * to its constructor in build. Each setter validates its input through ArgumentChecks, stores it
 * and returns the builder for chaining. The drawable turns the speeds into animation durations:
 * 1000 ms divided by rotationSpeed per turn and 600 ms divided by sweepSpeed per grow or shrink.
 * For example, a rotationSpeed of 2 gives 500 ms per turn.
 */
package egame.launcher.dev.emakerlib.ui;

import android.content.Context;
import android.view.animation.Interpolator;

import egame.launcher.dev.emakerlib.ColorResources;
import egame.launcher.dev.emakerlib.DimenRes;
import egame.launcher.dev.emakerlib.IntegerRes;

/**
 * Builder class for the ProgressArcDrawable.
 */
public class ProgressDrawableBuilder {

	// Animation properties.
	private float sweepSpeed;
	/**
	 * The interpolators have no setters, so sweeps always decelerate and rotation is always
	 * linear.
	 */
	private Interpolator sweepInterpolator = ProgressArcDrawable.decelerateInterpolator;
	private float rotationSpeed;
	private Interpolator rotationInterpolator = ProgressArcDrawable.linearInterpolator;

	// Stroke properties
	private float strokeWidth;
	private int[] colors;
	private CapStyle capStyle;

	// Arc properties
	private int minSweep;
	private int maxSweep;

	public ProgressDrawableBuilder(Context context) {
		initDefaults(context);
	}

	private void initDefaults(Context context) {
		strokeWidth = context.getResources().getDimension(DimenRes.cpb_default_stroke_width);
		// A speed of 1 gives the base durations: 1000 ms per rotation and 600 ms per sweep.
		sweepSpeed = 1;
		rotationSpeed = 1;
		colors = new int[] { context.getResources().getColor(ColorResources.cpb_default_color) };
		minSweep = context.getResources().getInteger(IntegerRes.cpb_default_min_sweep_angle);
		maxSweep = context.getResources().getInteger(IntegerRes.cpb_default_max_sweep_angle);
		// No setter changes this, so built drawables always use round stroke caps.
		capStyle = CapStyle.ROUNDED;
	}

	public ProgressArcDrawable build() {
		// Each call creates a new drawable with its own animators, but it shares the current
		// colors array reference.
		return new ProgressArcDrawable(colors, strokeWidth, sweepSpeed, rotationSpeed, minSweep,
				maxSweep, capStyle, rotationInterpolator, sweepInterpolator);
	}

	public ProgressDrawableBuilder setSweepSpeed(float speed) {
		ArgumentChecks.checkSpeed(speed);
		this.sweepSpeed = speed;
		return this;
	}

	public ProgressDrawableBuilder setColor(int color) {
		// Replaces any colors array set earlier with a one-element array.
		this.colors = new int[] { color };
		return this;
	}

	public ProgressDrawableBuilder setColors(int[] colors) {
		ArgumentChecks.checkColors(colors);
		// Stored by reference. The drawable reads colors[0] at construction and cycles the rest
		// after each shrink.
		this.colors = colors;
		return this;
	}

	public ProgressDrawableBuilder setRotationSpeed(float speed) {
		ArgumentChecks.checkSpeed(speed);
		this.rotationSpeed = speed;
		return this;
	}

	public ProgressDrawableBuilder setMinSweep(int angle) {
		ArgumentChecks.checkAngle(angle);
		this.minSweep = angle;
		return this;
	}

	public ProgressDrawableBuilder setStrokeWidth(float width) {
		ArgumentChecks.checkValue(width, "StrokeWidth");
		this.strokeWidth = width;
		return this;
	}

	public ProgressDrawableBuilder setMaxSweep(int angle) {
		ArgumentChecks.checkAngle(angle);
		this.maxSweep = angle;
		return this;
	}
}
