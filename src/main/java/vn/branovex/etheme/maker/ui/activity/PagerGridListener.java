package vn.branovex.etheme.maker.ui.activity;

import vn.branovex.etheme.maker.manager.listener.LoadStateListener;

class PagerGridListener implements LoadStateListener {
final PagerGridActivity activity;
    PagerGridListener(PagerGridActivity activity){
		this.activity = activity;
	}

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadingChanged(boolean result) {
		// Each batch is appended, so themes keeps growing. The batch is cleared elsewhere before
		// the next load.
		this.activity.themes.addAll(activity.themeManager.getLoadedThemes());
		this.activity.addPages(activity.themeManager.getLoadedThemes());
		if(this.activity.pagerAdapter != null) {
			this.activity.pagerAdapter.notifyDataSetChanged();
		}
    }
}
