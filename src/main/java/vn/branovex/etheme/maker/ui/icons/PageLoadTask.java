/*
 * Starts a paged load: with a network it asks for the first 20 icon sets of the stored page,
 * otherwise it falls back to loadIconSets, which takes no page.
 */
package vn.branovex.etheme.maker.ui.icons;

import egame.launcher.dev.emakerlib.c.NetworkUtil;

class PageLoadTask implements Runnable {
    final IconListFragment fragment;
    private final int page;

    PageLoadTask(IconListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            fragment.iconManager.loadIconPage(fragment.getActivity(), 0, 20, page);
        } else {
            fragment.iconManager.loadIconSets(fragment.getActivity());
        }
    }
}
