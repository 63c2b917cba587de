package egame.libs.download.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files in the background. Started with the extras id, fileName, url and type (6 adds a
 * download); it reports each step as the broadcast vn.branovex.launcher.action.DOWNLOAD with the int
 * extra type and the task's id.
 */
public class DownloadService extends Service implements DownloadListener {
	public static final String ACTION_DOWNLOAD = "vn.branovex.launcher.action.DOWNLOAD";
	static final int STARTED = 0;
	static final int PROGRESS = 1;
	static final int FAILED = 4;
	static final int COMPLETE = 6;
	static final int ADD = 6;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("type", -1) == ADD) {
			addTask(intent.getStringExtra("id"), intent.getStringExtra("url"), intent.getStringExtra("fileName"));
		}
		return START_NOT_STICKY;
	}

	void addTask(String id, String url, String fileName) {
		int status = DownloadTracker.getStatus(url);
		if (url != null && fileName != null && status != DownloadTracker.QUEUED && status != DownloadTracker.RUNNING) {
			DownloadTracker.setStatus(url, fileName, DownloadTracker.QUEUED);
			executor.execute(new DownloadTask(this, id, url, fileName));
		}
	}

	void sendStatus(int type, String id) {
		Intent intent = new Intent(ACTION_DOWNLOAD);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		sendBroadcast(intent);
	}

	@Override
	public void onStart(DownloadTask task) {
		sendStatus(STARTED, task.id);
	}

	@Override
	public void onFailure(DownloadTask task, Throwable error) {
		sendStatus(FAILED, task.id);
	}

	@Override
	public void onPause(DownloadTask task) {
	}

	@Override
	public void onComplete(DownloadTask task) {
		sendStatus(COMPLETE, task.id);
	}

	/** Nothing binds to the service; its binder takes no commands. */
	@Override
	public IBinder onBind(Intent intent) {
		return new DownloadServiceStub() {
			@Override
			public void initialize() {
			}

			@Override
			public void addTask(String taskId, String packageName, String redirectionUrl) {
			}

			@Override
			public void pauseTask(String taskId, String packageName, String redirectionUrl) {
			}

			@Override
			public void resumeTask(String taskId, String packageName, String redirectionUrl) {
			}

			@Override
			public void removeTask(String taskId, String packageName, String redirectionUrl) {
			}
		};
	}

	@Override
	public void onDestroy() {
		executor.shutdown();
		super.onDestroy();
	}
}
