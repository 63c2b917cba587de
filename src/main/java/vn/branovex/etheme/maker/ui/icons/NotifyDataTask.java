/*
 * Tells the fragment's adapter, reached through ReloadTask's callback, that its data changed;
 * skipped when the adapter is null.
 */
package vn.branovex.etheme.maker.ui.icons;

class NotifyDataTask implements Runnable {
    final ReloadTask reloadTask;

    NotifyDataTask(ReloadTask reloadTask) {
        this.reloadTask = reloadTask;
    }

    @Override
    public void run() {
        if (reloadTask.callback.fragment.adapter != null) {
            reloadTask.callback.fragment.adapter.notifyDataSetChanged();
        }
    }
}
