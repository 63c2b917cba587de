package egame.libs.download.services;

import android.os.IInterface;

/**
 * Remote interface of the download service.
 */
public interface IDownloadService extends IInterface {

	/**
	 * Initialize the download service.
	 */
	public void initialize();
	
	/**
	 * Add new download task.
	 */
	public void addTask(String taskId, String packageName, String redirectionUrl);
	
	public void pauseTask(String taskId, String packageName, String redirectionUrl);
	
	public void resumeTask(String taskId, String packageName, String redirectionUrl);
	
	public void removeTask(String taskId, String packageName, String redirectionUrl);

}
