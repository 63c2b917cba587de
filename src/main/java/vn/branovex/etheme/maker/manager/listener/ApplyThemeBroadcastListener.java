/*
 * Broadcast receiver that, whenever it fires, clears the applied flag stored in MakeThemePrefs if
 * that flag is currently set, and otherwise does nothing.
 */
package vn.branovex.etheme.maker.manager.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

public class ApplyThemeBroadcastListener extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (MakeThemePrefs.isApplied(context)) {
			if (context != null) {
				MakeThemePrefs.setApplied(context, false);
			}
		}
	}
}
