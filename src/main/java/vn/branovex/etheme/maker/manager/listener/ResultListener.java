/*
 * Callback that delivers one result message as a string.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface ResultListener {
	public void onResult(String message);
}
