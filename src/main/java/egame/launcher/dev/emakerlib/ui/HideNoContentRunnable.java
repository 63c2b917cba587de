package egame.launcher.dev.emakerlib.ui;

import android.view.View;

class HideNoContentRunnable implements Runnable {

	final NoContentLayout layout;

	HideNoContentRunnable(NoContentLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setVisibility(View.GONE);
	}

}
