/*
 * One link of the refresh chain: loads the next ad and reposts itself, so the chain runs every
 * refreshInterval (8000 ms) until a removeCallbacks call ends it.
 */
package egame.vn.eadvertlibs.ui;

class RefreshRunnable implements Runnable{

    final AdLineView view;

    RefreshRunnable(AdLineView adLineView) {
        view = adLineView;
    }

    @Override
    public void run() {
        view.loadNextAd();
        view.handler.postDelayed(view.refreshTask, view.refreshInterval);
    }
}
