/*
 * Public entry points for the server calls. Each load method builds a URL through UrlBuilder,
 * wraps it in a VersionCheckTask and posts it to the shared worker thread. There the task adds its
 * request to one lazily created Volley queue. Every reply is checked for a newer app version, and
 * showUpdateNotification posts a notification that opens the store page. Results reach the caller
 * only through the given ResultCallback.
 */
package vn.branovex.etheme.maker.manager.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;

public class UpdateChecker extends BackgroundWorker {
	/**
	 * Created on first use from the first caller's context and reused by every later call.
	 */
	private static RequestQueue requestQueue;

	static void showUpdateNotification(Context context) {
		try {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setContentTitle(context.getString(R.string.update_title)).setSmallIcon(R.drawable.ic_launcher)
					.setContentText(context.getString(R.string.app_update)).setAutoCancel(true);

			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=vn.branovex.etheme.maker"));

			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(MakeThemeActivity.class);

			stackBuilder.addNextIntent(marketIntent);

			// The fixed id 11 makes a later update notice replace an earlier one;
			// FLAG_UPDATE_CURRENT updates the existing pending intent rather than creating
			// another.
			builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(11, builder.build());
		} catch (Exception e) {

		}
	}

	public static void loadCategories(Context context, ResultCallback listener) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		// Categories take no parameters, so buildUrl receives an empty varargs array.
		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_CATEGORIES);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconCategories(Context context, ResultCallback listener) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICON_CATEGORIES);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);
	}

	public static void loadWallSlice(final Context context, final ResultCallback listener, final int start,
			final int count, final int category) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		// With start 0, count 20 and category 3, the query carries idx=0, count=20 and cat=3, in
		// that order.
		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_WALL_SLICE, start, count, category);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconSlice(final Context context, final ResultCallback listener, final int start,
			final int count) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		// Same slice call as the icon-by-category load but without a cat parameter, so only start
		// and count are passed.
		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICON_SLICE, start, count);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadIconsByCategory(final Context context, final ResultCallback listener, final int start,
			final int count, final int category) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		// Builds the geticonslice call with start, count and category, in the order the builder
		// reads them by index.
		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_ICONS_BY_CATEGORY, start, count, category);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);

	}

	public static void loadTags(Context context, ResultCallback listener) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}

		String url = UrlBuilder.buildUrl(UrlBuilder.TYPE_TAG);
		VersionCheckTask task = new VersionCheckTask(context, requestQueue, listener, url);
		handler.post(task);
	}

}
