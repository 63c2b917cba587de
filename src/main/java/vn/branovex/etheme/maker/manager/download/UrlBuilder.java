/*
 * Builds the request URLs. buildUrl dispatches on a TYPE_ constant and passes its varargs to a
 * builder, which appends a method name and positional query parameters to a base URL. Parameters
 * are read by index, so each type needs them in order: wall and icon-by-category slices take
 * start, count and category; icon slice takes start and count; search takes a query and a start;
 * the rest take none. An unknown type returns an empty string.
 */
package vn.branovex.etheme.maker.manager.download;

import android.net.Uri;

import vn.branovex.etheme.maker.base.BaseApplication;

public final class UrlBuilder {
	/**
	 * Both values are read once, when the class loads.
	 */
	public static final int versionCode = BaseApplication.getVersionCode();
	public static final int densityBucket = BaseApplication.getDensityScale();

	public static final int TYPE_TAG = 8;
	public static final int TYPE_ICONS_BY_CATEGORY = 2;
	public static final int TYPE_ICON_SLICE = 6;
	public static final int TYPE_ICON_CATEGORIES = 4;
	public static final int TYPE_WALL_SLICE = 3;
	public static final int TYPE_CATEGORIES = 5;
	public static final int TYPE_SEARCH = 7;

	static String baseUrl = "http://api.service.example:8787/mapi/maker";

	static String baseUrlSecondary = "http://api.service.example:8787/mapi/maker";

	static String searchBaseUrl = JsonRequestTask.searchUrl;

	public static String buildUrl(int type, Object... params) {
		String url = "";
		switch (type) {
		case TYPE_TAG:
			url = buildTagsUrl(params);
			break;
		case TYPE_ICONS_BY_CATEGORY:
		// Type 1 has no named constant and builds the same URL as TYPE_ICONS_BY_CATEGORY.
		case 1:
			url = buildIconsByCategoryUrl(params);
			break;
		case TYPE_ICON_SLICE:
			url = buildIconSliceUrl(params);
			break;
		case TYPE_ICON_CATEGORIES:
			url = buildIconCatUrl(params);
			break;
		case TYPE_WALL_SLICE:
			url = buildWallSliceUrl(params);
			break;
		case TYPE_SEARCH:
			url = buildSearchUrl(params);
			break;
		case TYPE_CATEGORIES:
			url = buildWallCatUrl(params);
			break;
		}
		return url;
	}

	private static String buildIconCatUrl(Object[] params) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendQueryParameter("method", "maker.geticoncat");
		return builder.toString();
	}

	private static String buildIconsByCategoryUrl(Object[] params) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendQueryParameter("method", "maker.geticonslice");
		// For params (0, 20, 5) the query becomes method=maker.geticonslice&idx=0&count=20&cat=5;
		// fewer than three params throws ArrayIndexOutOfBoundsException.
		builder.appendQueryParameter("idx", String.valueOf(params[0]));
		builder.appendQueryParameter("count", String.valueOf(params[1]));
		builder.appendQueryParameter("cat", String.valueOf(params[2]));
		return builder.toString();
	}

	private static String buildIconSliceUrl(Object[] params) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendQueryParameter("method", "maker.geticonslice");
		builder.appendQueryParameter("idx", String.valueOf(params[0]));
		builder.appendQueryParameter("count", String.valueOf(params[1]));
		return builder.toString();
	}

	private static String buildWallCatUrl(Object[] params) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendQueryParameter("method", "maker.getwallcat");
		return builder.toString();
	}

	private static String buildWallSliceUrl(Object[] params) {
		// Only the wall slice builds on the secondary base.
		Uri.Builder builder = Uri.parse(baseUrlSecondary).buildUpon();
		builder.appendQueryParameter("method", "maker.getwallslice");
		builder.appendQueryParameter("idx", String.valueOf(params[0]));
		builder.appendQueryParameter("count", String.valueOf(params[1]));
		builder.appendQueryParameter("cat", String.valueOf(params[2]));
		return builder.toString();
	}

	private static String buildSearchUrl(Object[] params) {
		// The search base already carries a query string, so these parameters are appended after
		// it; rsz, imgsz and imgtype are fixed values.
		Uri.Builder builder = Uri.parse(searchBaseUrl).buildUpon();
		builder.appendQueryParameter("q", String.valueOf(params[0]));
		builder.appendQueryParameter("start", String.valueOf(params[1]));
		builder.appendQueryParameter("rsz", "8");
		builder.appendQueryParameter("imgsz", "xxlarge");
		builder.appendQueryParameter("imgtype", "photo");
		return builder.toString();
	}

	private static String buildTagsUrl(Object[] params) {
		// Uses a literal base instead of baseUrl, so changing baseUrl does not change this URL.
		Uri.Builder builder = Uri.parse("http://api.service.example:8787/mapi/maker").buildUpon();
		builder.appendQueryParameter("method", "maker.gettags");
		return builder.toString();
	}

}
