package vn.branovex.etheme.maker.manager.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.a.a.a.q;
import com.a.a.t;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;

public class UpdateChecker extends BackgroundWorker {
	private static t requestQueue;

	static void showUpdateNotification(Context context) {
		try {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.a(context.getString(R.string.update_title)).a(R.drawable.ic_launcher)
					.b(context.getString(R.string.app_update)).a(true);

			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=vn.branovex.etheme.maker"));

			TaskStackBuilder stackBuilder = TaskStackBuilder.a(context);
			stackBuilder.addParentStack(MakeThemeActivity.class);

			stackBuilder.a(marketIntent);

			builder.a(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(11, builder.a());
		} catch (Exception e) {

		}
	}

	public static void loadCategories(Context context, ResultCallback listener) {
		if (requestQueue == null) {
			requestQueue = q.a(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_CATEGORIES);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconCategories(Context mContext, ResultCallback mlistener) {
		if (requestQueue == null) {
			requestQueue = q.a(mContext);
		}
		String aUrl = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICON_CATEGORIES);
		VersionCheckTask task = new VersionCheckTask(mContext, requestQueue, mlistener, aUrl);
		handler.post(task);
	}

	public static void loadWallSlice(final Context context, final ResultCallback listener, final int start,
			final int count, final int category) {
		if (requestQueue == null) {
			requestQueue = q.a(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_WALL_SLICE, start, count, category);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconSlice(final Context context, final ResultCallback listener, final int start,
			final int count) {
		if (requestQueue == null) {
			requestQueue = q.a(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICON_SLICE, start, count);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconsByCategory(final Context context, final ResultCallback listener, final int start,
			final int count, final int category) {
		if (requestQueue == null) {
			requestQueue = q.a(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICONS_BY_CATEGORY, start, count, category);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadTags(Context context, ResultCallback listener) {
		if (requestQueue == null) {
			requestQueue = q.a(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_TAG);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);
	}

}
