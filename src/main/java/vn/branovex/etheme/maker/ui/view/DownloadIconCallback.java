/*
 * Receives ButtonDownloadIcon's taps: download from its idle state, apply from its downloaded
 * state.
 */
package vn.branovex.etheme.maker.ui.view;

public interface DownloadIconCallback {
	void onDownloadRequested();

	void onApplyRequested();
}
