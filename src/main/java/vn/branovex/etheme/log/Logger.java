package vn.branovex.etheme.log;

/**
 * Every call is discarded, so no message passed here is ever written.
 */
public class Logger {

	// Logging is a no-op in this build.
	public static void log(String tag, String message) {
	}
}
