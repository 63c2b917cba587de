/*
 * Progress callbacks used by the icon-list callbacks to report loading state.
 */
package vn.branovex.etheme.maker.manager;

public interface ThemeLoadListener {
	public void onLoadStart();
	public void onEmpty();
	public void onLoaded();
	public void onError();
	public void onRetry();
}
