package egame.libs.download.services;

/**
 * The screens' name for DownloadTracker's status query.
 */
public class DownloadHelper {
	public static int getStatus(String url) {
		return DownloadTracker.getStatus(url);
	}
}
