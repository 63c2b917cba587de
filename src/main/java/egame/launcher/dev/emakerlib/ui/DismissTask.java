/*
 * Runnable posted by FloatingPopup after its display duration; it dismisses the popup only if it
 * is still showing.
 */
package egame.launcher.dev.emakerlib.ui;

class DismissTask implements Runnable {

	final FloatingPopup popup;

	DismissTask(FloatingPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		if ( popup.showing )
			popup.dismiss();
	}

}
