/*
 * Loads a given list of icon ids: with a network it resets the scroll state and hands the ids to
 * the manager, otherwise it falls back to loadIconSets and the ids go unused.
 */
package vn.branovex.etheme.maker.ui.icons;

import java.util.ArrayList;

import egame.launcher.dev.emakerlib.c.NetworkUtil;

class SelectedLoadTask implements Runnable {
    final IconListFragment fragment;
    private final ArrayList selectedIds;

    SelectedLoadTask(IconListFragment fragment, ArrayList selectedIds) {
        this.fragment = fragment;
        this.selectedIds = selectedIds;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            if (fragment.scrollListener != null) {
                fragment.scrollListener.resetState(0, true);
            }
            fragment.iconManager.setIconIds(selectedIds);
        } else {
            fragment.iconManager.loadIconSets(fragment.getActivity());
        }
    }
}
