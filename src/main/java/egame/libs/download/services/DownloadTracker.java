package egame.libs.download.services;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The status of each download by its URL: 0 none, 1 queued, 2 running, 4 complete, 5 failed. A
 * failed download, or a complete one whose file has since been deleted, counts as none again.
 */
public class DownloadTracker {
	static final int NONE = 0;
	static final int QUEUED = 1;
	static final int RUNNING = 2;
	static final int COMPLETE = 4;
	static final int FAILED = 5;

	private static final Map<String, Integer> statuses = new HashMap<String, Integer>();
	private static final Map<String, File> files = new HashMap<String, File>();

	public static synchronized int getStatus(String url) {
		Integer status = statuses.get(url);
		if (status == null || status == FAILED || (status == COMPLETE && !files.get(url).exists())) {
			return NONE;
		}
		return status;
	}

	static synchronized void setStatus(String url, String fileName, int status) {
		statuses.put(url, status);
		files.put(url, new File(fileName));
	}
}
