/*
 * Fans broadcast download events out to registered DownloadCallback objects. Register it with the
 * filter from createFilter; each received intent's integer "type" extra picks one callback method,
 * and its "id" extra is passed to every listener in registration order.
 */
package vn.branovex.etheme.maker.manager.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

public class DownloadReceiver extends BroadcastReceiver {

	/**
	 * Entries stay unique by equals; a null entry, if added, is skipped during dispatch.
	 */
	private final ArrayList<DownloadCallback> listeners = new ArrayList<>();

	private void dispatchIntent(Context context, Intent intent) {
		if (intent != null) {
			// Codes map as 0 started, 1 progress, 2 paused, 3 resumed, 4 failed, 5 cancelled, 6
			// complete, 9 removed; a missing extra reads as -1 and, like any other unlisted code,
			// matches no case, so the intent is ignored.
			int type = intent.getIntExtra("type", -1);
			String id = intent.getStringExtra("id");
			int i;
			switch (type) {
				case 0:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadStarted(id);
						}
					}
					break;
				case 1:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadProgress(id);
						}
					}
					break;
				case 2:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadPaused(id);
						}
					}
					break;
				case 3:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadResumed(id);
						}
					}
					break;
				case 4:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadFailed(id);
						}
					}
					break;
				case 5:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadCancelled(id);
						}
					}
					break;
				case 6:
					// This loop iterates the list directly, so a callback that adds or removes
					// listeners here can make ArrayList throw ConcurrentModificationException.
					for (DownloadCallback cb : listeners) {
						if (cb != null) {
							cb.onDownloadComplete(id);
						}
					}
					break;

				case 9:
					for (i = 0; i < listeners.size(); i++) {
						DownloadCallback cb = listeners.get(i);
						if (cb != null) {
							cb.onDownloadRemoved(id);
						}
					}
					break;
			}
		}
	}

	public IntentFilter createFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("vn.branovex.launcher.action.DOWNLOAD");
		return filter;
	}

	public void addListener(DownloadCallback listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(DownloadCallback listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		dispatchIntent(context, intent);
	}

}
