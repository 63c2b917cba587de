/*
 * Receives the icon manager's load events and updates the fragment's loading and empty-state
 * panels. A start shows the spinner and hides the empty panel. A finished load moves to the UI
 * thread through ReloadTask. Empty and retry results hide the spinner and show the empty panel
 * only when the adapter holds no items. Error events change nothing.
 */
package vn.branovex.etheme.maker.ui.icons;

import vn.branovex.etheme.maker.manager.ThemeLoadListener;

class IconListCallback implements ThemeLoadListener {
    final IconListFragment fragment;

    IconListCallback(IconListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.show();
        }
        if (fragment.noContentLayout != null) {
            fragment.noContentLayout.hide();
        }
    }

    @Override
    public void onLoaded() {
        // Skipped once the fragment is detached, since there is then no activity to run the task
        // on.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ReloadTask(this));
        }
    }

    @Override
    public void onEmpty() {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.hide();
        }
        if (fragment.noContentLayout != null) {
            if (fragment.adapter != null && fragment.adapter.getItemCount() > 0) {
                fragment.noContentLayout.hide();
            } else {
                fragment.noContentLayout.show();
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRetry() {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.hide();
        }
        if (fragment.noContentLayout != null) {
            if (fragment.adapter != null && fragment.adapter.getItemCount() > 0) {
                fragment.noContentLayout.hide();
            } else {
                fragment.noContentLayout.show();
            }
        }
    }
}
