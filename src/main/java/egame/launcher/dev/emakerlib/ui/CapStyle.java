package egame.launcher.dev.emakerlib.ui;

/**
 * Stroke Cap style for the ProgressArcDrawable.
 */
public enum CapStyle {
	// Normal stroke-cap.
	NORMAL,
	// Rounded stroke-cap
	ROUNDED
}
