/*
 * Download lifecycle callbacks, each given the download's id; DownloadReceiver invokes one of them
 * per broadcast, chosen by the intent's type code.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface DownloadCallback {

	public void onDownloadComplete(String id);

	public void onDownloadPaused(String id);

	public void onDownloadResumed(String id);

	public void onDownloadCancelled(String id);

	public void onDownloadFailed(String id);

	public void onDownloadProgress(String id);

	public void onDownloadStarted(String id);

	public void onDownloadRemoved(String id);
}
