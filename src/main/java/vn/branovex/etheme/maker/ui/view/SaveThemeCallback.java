/*
 * Receives ButtonSaveTheme's tap, which is passed on only while the button is in READY.
 */
package vn.branovex.etheme.maker.ui.view;

public interface SaveThemeCallback {
	void onApplyClicked();
}
