/*
 * Entry point for fetching an icon set. download copies a CountdownEntry into an IconSet and turns
 * it into database values. If the set is not yet stored, it queues an IconDownloadTask on the
 * shared worker thread; otherwise it deletes the stored row. getIconBaseUrl picks the folder by
 * density and buildTaskId forms the download id, and the task uses both.
 */
package vn.branovex.etheme.maker.manager.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import egame.launcher.dev.emakerlib.c.ToastUtil;
import egame.launcher.dev.emakerlib.ui.FloatingPopup;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.model.CountdownEntry;
import vn.branovex.etheme.maker.model.IconSet;

public class IconDownloader extends BackgroundWorker {
	public static String getIconBaseUrl() {
		// Density scales 1, 2 and 3 map to the sd, hd and xhd folders; any other value falls back
		// to xhd.
		switch (BaseApplication.getDensityScale()) {
		case 1:
			return "http://static.assets.example/maker/icon/data/sd/";
		case 2:
			return "http://static.assets.example/maker/icon/data/hd/";
		case 3:
			return "http://static.assets.example/maker/icon/data/xhd/";
		}

		return "http://static.assets.example/maker/icon/data/xhd/";
	}

	public static void download(CountdownEntry item, Context context) {

		FloatingPopup popup = new FloatingPopup(context);
		// A null item shows the error toast, unless the popup is already showing, and returns
		// without touching the database.
		if (item == null) {
			if (popup != null && !popup.isShowing()) {
				ToastUtil.showToast(popup, context, context.getResources().getString(R.string.down_url_error),
						2);
			}
			return;
		} else {
			try {
				IconSet theme = new IconSet();
				theme.setId(item.getId());
				theme.setCategory(item.getCategory());
				theme.setName(item.getName());
				theme.setState(item.getState());
				ContentValues values = new ContentValues();
				ContentResolver resolver = context.getContentResolver();
				// The values are filled here, on the calling thread, and handed to the task, which
				// inserts them later on the worker thread.
				theme.fillContentValues(values);
				if (!IconSet.existsTheme(context, item.getId())) { // KIEM TRA DA TON TAI TRONG CSDL HAY CHUA
					IconDownloadTask task = new IconDownloadTask(item, context, resolver, values);
					handler.post(task);
				} else {
					// When the set is already stored, the row with this id is removed instead of
					// being downloaded again.
					context.getContentResolver().delete(MakeThemeDatabase.themeOffUri, "_id = " + item.getId(), null);
				}
			} catch (Exception e) {
				// Failures while building the values or checking the database show the same toast
				// as a null item.
				if (popup != null && !popup.isShowing()) {
					ToastUtil.showToast(popup, context, context.getResources().getString(R.string.down_url_error),
							2);
				}
			}

		}

	}

	static String buildTaskId(CountdownEntry item) {
		// For id 42 this gives 6_42, the same id that the task sends to the download service.
		return "6_" + item.getId();
	}

}
