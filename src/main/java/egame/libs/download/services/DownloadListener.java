/*
 * Callback contract through which a download task reports its start, its failure with the error, a
 * pause and completion.
 */
package egame.libs.download.services;

public interface DownloadListener {

	public void onStart(DownloadTask task);

	public void onFailure(DownloadTask task, Throwable error);
	
	public void onPause(DownloadTask task);
	
	public void onComplete(DownloadTask task);
}
