package egame.launcher.dev.emakerlib.ui;

import android.view.View;

class ShowNoContentRunnable implements Runnable {

	final NoContentLayout layout;

	ShowNoContentRunnable(NoContentLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setVisibility(View.VISIBLE);
	}

}
