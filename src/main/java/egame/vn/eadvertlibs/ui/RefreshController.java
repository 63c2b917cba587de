/*
 * Pauses and resumes the ad rotation of AdLineView. A true argument removes the pending refresh
 * post, and false loads the next ad at once. onExpanded does nothing while the list is empty, and
 * loadNextAd deals with an empty list itself.
 */
package egame.vn.eadvertlibs.ui;

class RefreshController implements AdLineStateListener{

    final AdLineView view;

    RefreshController(AdLineView adLineView) {
        this.view = adLineView;
    }

    @Override
    public void onExpanded(boolean expanded) {
        if (view.adList.size() != 0) {
            if (expanded) {
                view.handler.removeCallbacks(view.refreshTask);
            } else {
                view.loadNextAd();
            }
        }
    }

    @Override
    public void onCollapsed(boolean collapsed) {
        if (collapsed) {
            view.handler.removeCallbacks(view.refreshTask);
        } else {
            view.loadNextAd();
        }
    }
}
