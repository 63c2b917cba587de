/*
 * Callback receiving the string id of a selected theme.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface ThemeIdListener {
	void onIdSelected(String id);
}
