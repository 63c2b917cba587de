package egame.launcher.dev.emakerlib.ui;

import android.view.View;

class HideLoadingRunnable implements Runnable {

	final LoadingLayout layout;

	HideLoadingRunnable(LoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setVisibility(View.GONE);
	}

}
