/*
 * Runs AdLineView.startBounce when posted, which is 5 s after the view is created.
 */
package egame.vn.eadvertlibs.ui;

class BounceStarter implements Runnable{

    final AdLineView view;

    BounceStarter(AdLineView adLineView) {
        view = adLineView;
    }

    @Override
    public void run() {
        view.startBounce();
    }
}
