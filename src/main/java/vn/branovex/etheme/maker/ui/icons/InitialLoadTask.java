/*
 * Starts the reset-mode load: with a network it asks the manager for the first 20 icon sets
 * asynchronously, otherwise it falls back to loadIconSets.
 */
package vn.branovex.etheme.maker.ui.icons;

import egame.launcher.dev.emakerlib.c.NetworkUtil;

class InitialLoadTask implements Runnable {
    final IconListFragment fragment;

    InitialLoadTask(IconListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            fragment.iconManager.loadIconsAsync(fragment.getActivity(), 0, 20);
        } else {
            fragment.iconManager.loadIconSets(fragment.getActivity());
        }
    }
}
