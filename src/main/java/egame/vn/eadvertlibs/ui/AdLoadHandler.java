/*
 * Receives the loader's results for AdLineView. A non-empty list shows the first ad and starts the
 * refresh chain. An empty list or a result report hides the bubble.
 */
package egame.vn.eadvertlibs.ui;

import egame.vn.eadvertlibs.AdvertListener;

class AdLoadHandler implements AdvertListener{

    final AdLineView view;

    AdLoadHandler(AdLineView adLineView) {
        view = adLineView;
    }

    @Override
    public void onDone(){
    		if (0 != view.adList.size()) {
            	// start slide ad in
            	view.loadNextAd();
            	// Unlike startAds, this posts without removing an existing post first.
            	view.handler.postDelayed(view.refreshTask,view. refreshInterval);
            } else {
            	view.visible = false;
            	view.invalidate();
            }
    }

    @Override
	public void onResult(boolean isOffline) {
		// Hides the bubble whatever isOffline is.
		view.visible = false;
    	view.invalidate();
	}
    
 }
