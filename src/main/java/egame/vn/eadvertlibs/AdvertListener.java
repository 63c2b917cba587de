/*
 * Callbacks an ad load uses to report offline state and completion.
 */
package egame.vn.eadvertlibs;

public interface AdvertListener {
	public void onResult(boolean isOffline);

	public void onDone();
}
