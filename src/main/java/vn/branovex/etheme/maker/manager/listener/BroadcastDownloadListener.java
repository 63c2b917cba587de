/*
 * Broadcast receiver that acts only when the broadcast's result code is Activity.RESULT_OK and its
 * action equals ACTION_DOWNLOAD_COMPLETE; in that case it reads the boolean "complate" extra,
 * defaulting to false.
 */
package vn.branovex.etheme.maker.manager.listener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastDownloadListener extends BroadcastReceiver {
	public static String ACTION_DOWNLOAD_COMPLETE = "egame.launcher.dev.maketheme.DOWNLOAD_COMPLATE";

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (getResultCode()) {
			case Activity.RESULT_OK:
				if (intent.getAction()
						.equals(ACTION_DOWNLOAD_COMPLETE)) {
					intent.getBooleanExtra("complate", false);
				}
				break;
			default:
				break;
		}
	}
}
