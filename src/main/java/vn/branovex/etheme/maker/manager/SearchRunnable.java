/*
 * Adds the owner's current searchRequest to its requestQueue; searchThemes sets both before
 * starting this.
 */
package vn.branovex.etheme.maker.manager;

class SearchRunnable implements Runnable {
    final ThemeSearchManager owner;

    SearchRunnable( ThemeSearchManager themeSearchManager) {
        owner = themeSearchManager;
    }

    @Override
    public void run() {
        owner.requestQueue.add(owner.searchRequest);
    }
}
