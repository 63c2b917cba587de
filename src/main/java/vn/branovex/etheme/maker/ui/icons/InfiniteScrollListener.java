/*
 * Scroll listener that, when asked to load more, requests 20 further icon sets, but only while the
 * fragment is reloading and already shows items.
 */
package vn.branovex.etheme.maker.ui.icons;

import android.support.v7.widget.LinearLayoutManager;

import vn.branovex.etheme.maker.manager.listener.EndlessScrollListener;

class InfiniteScrollListener extends EndlessScrollListener {
    final IconListFragment fragment;

    InfiniteScrollListener(IconListFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page) {
        int itemCount = fragment.adapter.getItemCount();
        if (fragment.reloading && itemCount > 0) {

            // The page argument is ignored; fragment.page picks the call. In reset mode with 21
            // items it asks loadIconsAsync for 20 from offset 20; in paged mode on page 3 with 20
            // items it asks loadIconPage for offset 20, count 20, page 3.
            if (fragment.page == Integer.MAX_VALUE) {
                fragment.iconManager.loadIconsAsync(fragment.getActivity(), itemCount - 1, 20);
            } else {
                fragment.iconManager.loadIconPage(fragment.getActivity(), itemCount, 20, fragment.page);
            }
        }
    }
}
