/*
 * UI-thread step after a finished load. If the adapter and manager exist, it queues an adapter
 * refresh on the RecyclerView, hides the empty and loading panels, and subscribes the adapter to
 * download events.
 */
package vn.branovex.etheme.maker.ui.icons;

class ReloadTask implements Runnable {
    final IconListCallback callback;

    ReloadTask(IconListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.adapter != null && callback.fragment.iconManager != null) {
            // Posting to the RecyclerView defers the refresh to a later message instead of running
            // it inside this callback.
            callback.fragment.recyclerView.post(new NotifyDataTask(this));
            if (callback.fragment.noContentLayout != null) {
                callback.fragment.noContentLayout.hide();
            }
            if (callback.fragment.loadingLayout != null) {
                callback.fragment.loadingLayout.hide();
            }
            if (callback.fragment.downloadReceiver != null) {
                callback.fragment.downloadReceiver.addListener(callback.fragment.adapter);
            }
        }
    }
}
