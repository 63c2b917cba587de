/*
 * Runs on the shared worker thread to start one icon download. It builds the icon URL for the
 * current screen density and asks the download tracker for that URL's status. Only when the status
 * is 0 does it send an intent to the download service and record the icon row in the theme
 * database. Any exception shows the same error toast that the caller uses.
 */
package vn.branovex.etheme.maker.manager.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import egame.libs.download.services.DownloadService;
import egame.libs.download.services.DownloadTracker;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.c.ToastUtil;
import egame.launcher.dev.emakerlib.ui.FloatingPopup;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.model.CountdownEntry;

class IconDownloadTask implements Runnable {

	private final CountdownEntry item;
	private final Context context;
	private final ContentResolver resolver;
	/**
	 * Row prepared by the caller from the icon set; it is inserted as given once the download has
	 * started.
	 */
	private final ContentValues values;

	IconDownloadTask(CountdownEntry item, Context context, ContentResolver resolver, ContentValues values) {
		this.item = item;
		this.context = context;
		this.resolver = resolver;
		this.values = values;
	}

	@Override
	public void run() {
		String url = IconDownloader.getIconBaseUrl() + item.getId();
		try {
			int status = DownloadTracker.getStatus(url);
			String id = IconDownloader.buildTaskId(item);
			// Any other status skips both the service start and the database insert.
			if (status == 0) {
				Intent intent = new Intent(context, DownloadService.class);
				intent.setAction("launcher.etheme.download.services.IDownloadService");
				intent.putExtra("id", id);
				// The file is named by the item id alone under the setIcon folder, so id 42 gives
				// setIcon/42.
				intent.putExtra("fileName", AppConfig.makeThemeDir + "setIcon/" + item.getId());
				intent.putExtra("url", Uri.parse(url) + "");
				// Type 6 matches the 6_ prefix that buildTaskId puts on the id.
				intent.putExtra("type", 6);
				context.startService(intent);
				resolver.insert(MakeThemeDatabase.themeOffUri, values);

			}
		} catch (Exception e) {

			e.printStackTrace();
			// The same notice as the caller's own failure.
			ToastUtil.showToast(new FloatingPopup(context), context,
					context.getResources().getString(R.string.down_url_error), 2);
		}
	}

}
