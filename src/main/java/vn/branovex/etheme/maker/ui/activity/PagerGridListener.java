/*
 * Handles a finished load by adding the theme manager's themes to the activity's list. It then
 * splits that list into pages again and refreshes the grid adapter, if there is one.
 */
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
		this.activity.themes.addAll(activity.themeManager.getThemes());
		this.activity.splitIntoPages(this.activity.themes);
		if(this.activity.gridAdapter != null) {
			this.activity.gridAdapter.notifyDataSetChanged();
		}
    }
}
