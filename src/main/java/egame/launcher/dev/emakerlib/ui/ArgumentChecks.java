package egame.launcher.dev.emakerlib.ui;

/**
 * The checks ProgressDrawableBuilder makes on its arguments; each throws IllegalArgumentException.
 */
class ArgumentChecks {

	static void checkSpeed(float speed) {
		if (speed <= 0f)
			throw new IllegalArgumentException("speed must be above 0: " + speed);
	}

	static void checkColors(int[] colors) {
		if (colors == null || colors.length == 0)
			throw new IllegalArgumentException("at least one colour is needed");
	}

	static void checkAngle(int angle) {
		if (angle < 0 || angle > 360)
			throw new IllegalArgumentException("angle must lie in 0..360: " + angle);
	}

	static void checkValue(float value, String name) {
		if (value < 0)
			throw new IllegalArgumentException(name + " must not be negative: " + value);
	}
}
