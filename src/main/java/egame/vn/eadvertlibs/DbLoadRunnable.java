/*
 * Runs on the UI thread after a database load, logs it and calls the loader's listener onDone if
 * one is set.
 */
package egame.vn.eadvertlibs;

import vn.branovex.etheme.log.Logger;

class DbLoadRunnable implements Runnable {
	
	final DbLoadCallback callback;

	DbLoadRunnable(DbLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Logger.log("LoadAppTask", "Alex:  Alex => onLoad from db Sucess ");
		if (callback.loader.listener != null)
			callback.loader.listener.onDone();
	}
}
