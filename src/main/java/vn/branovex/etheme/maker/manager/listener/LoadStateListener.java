/*
 * Callbacks reporting when a load starts, finishes, or toggles its loading state.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface LoadStateListener {
	public void onLoadStarted();

	public void onLoadFinished();

	public void onLoadingChanged(boolean state);
}
