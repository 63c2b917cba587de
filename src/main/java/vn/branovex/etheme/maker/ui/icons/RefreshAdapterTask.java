/*
 * Runnable that redraws the fragment's list; it uses the adapter without a null check, so
 * onViewCreated must have run.
 */
package vn.branovex.etheme.maker.ui.icons;

class RefreshAdapterTask implements Runnable {
    final IconListFragment fragment;

    RefreshAdapterTask(IconListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
