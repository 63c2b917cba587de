/*
 * Holds one shared background thread, started once when the class loads, and a handler that queues
 * work onto it in the order it is posted.
 */
package vn.branovex.etheme.maker.manager.download;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker {

	final static HandlerThread workerThread = new HandlerThread("launcher-maketheme-helper");
	static {
		workerThread.start();
	}

	final static Handler handler = new Handler(workerThread.getLooper());

}
