/*
 * Builds an indeterminate ProgressBar whose indeterminate drawable is a ProgressArcDrawable
 * assembled by ProgressDrawableBuilder. The three-argument constructor does all the work, and the
 * shorter constructors chain into it. It reads color, stroke width, sweep and rotation speeds, an
 * optional colors array and the min and max sweep angles from styled attributes, falling back to
 * library resource defaults. It then feeds those values through the builder.
 */
package egame.launcher.dev.emakerlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import egame.launcher.dev.emakerlib.AttrResources;
import egame.launcher.dev.emakerlib.ColorResources;
import egame.launcher.dev.emakerlib.DimenRes;
import egame.launcher.dev.emakerlib.IntegerRes;
import egame.launcher.dev.emakerlib.StringRes;
import egame.launcher.dev.emakerlib.StyleableIds;

/**
 * Indeterminate progress bar that draws a rotating arc, styleable in XML or Java.
 */
@TargetApi(3)
public class CircularProgressBar extends ProgressBar {

	public CircularProgressBar(Context context) {
		this(context, null);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		// A null AttributeSet is allowed here; obtainStyledAttributes then resolves values only
		// from the cpbStyle theme attribute and the resource fallbacks.
		this(context, attrs, AttrResources.cpbStyle);

	}

	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// In edit mode only the default drawable is used
		if (isInEditMode()) {
			// Preview in the layout editor skips attribute parsing and shows a drawable with
			// builder defaults only.
			setIndeterminateDrawable(new ProgressDrawableBuilder(context).build());
		} else {
			Resources res = context.getResources();
			// Retrieve styled attrs
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableIds.CircularProgressBar, defStyle, 0);
			int color = a.getColor(StyleableIds.CircularProgressBar_cpb_color,
					res.getColor(ColorResources.cpb_default_color));
			float strokeWidth = a.getDimension(StyleableIds.CircularProgressBar_cpb_stroke_width,
					res.getDimension(DimenRes.cpb_default_stroke_width));
			// The default speed is stored as a string resource and parsed, so that resource must
			// hold a valid float text or Float.parseFloat throws.
			float sweepSpeed = a.getFloat(StyleableIds.CircularProgressBar_cpb_sweep_speed,
					Float.parseFloat(res.getString(StringRes.cpb_default_sweep_speed)));
			float rotationSpeed = a.getFloat(
					StyleableIds.CircularProgressBar_cpb_rotation_speed,
					Float.parseFloat(res.getString(StringRes.cpb_default_rotation_speed)));
			// Zero means no colors array was given; it is the sentinel checked just below.
			int colorsId = a.getResourceId(StyleableIds.CircularProgressBar_cpb_colors, 0);
			int minSweepAngle = a.getInteger(
					StyleableIds.CircularProgressBar_cpb_min_sweep_angle,
					res.getInteger(IntegerRes.cpb_default_min_sweep_angle));
			int maxSweepAngle = a.getInteger(
					StyleableIds.CircularProgressBar_cpb_max_sweep_angle,
					res.getInteger(IntegerRes.cpb_default_max_sweep_angle));
			a.recycle();
			// Convert values
			int[] colors = null;
			if (colorsId != 0) {
				colors = res.getIntArray(colorsId);
			}
			// Apply
			ProgressDrawableBuilder builder = new ProgressDrawableBuilder(context)
					.setSweepSpeed(sweepSpeed)
					.setRotationSpeed(rotationSpeed)
					.setStrokeWidth(strokeWidth)
					.setMinSweep(minSweepAngle)
					.setMaxSweep(maxSweepAngle);
			// A non-empty colors array wins over the single cpb_color value; an empty array falls
			// back to the single color.
			if (colors != null && colors.length > 0) {
				builder.setColors(colors);
			} else {
				builder.setColor(color);
			}
			setIndeterminateDrawable(builder.build());
		}
	}
}
