package egame.launcher.dev.emakerlib.ui;

import android.view.View;

class ShowLoadingRunnable implements Runnable {

	final LoadingLayout layout;

	ShowLoadingRunnable(LoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setVisibility(View.VISIBLE);
	}

}
