package egame.libs.download.services;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One download: fetches url into a temporary file through ProgressFile, then moves it to fileName.
 */
public class DownloadTask implements Runnable {
	final String id;
	final String url;
	final String fileName;
	private final File tempFile;
	private final DownloadService service;
	private long totalSize = -1;
	private int lastPercent = -1;

	DownloadTask(DownloadService service, String id, String url, String fileName) {
		this.id = id;
		this.url = url;
		this.fileName = fileName;
		this.tempFile = new File(service.getCacheDir(), "download/" + id + ".part");
		this.service = service;
	}

	/** Called by ProgressFile after each write with the bytes written so far. */
	void publishProgress(int bytesWritten) {
		int percent = totalSize > 0 ? (int) (bytesWritten * 100L / totalSize) : 0;
		if (percent != lastPercent) {
			lastPercent = percent;
			service.sendStatus(DownloadService.PROGRESS, id);
		}
	}

	@Override
	public void run() {
		DownloadTracker.setStatus(url, fileName, DownloadTracker.RUNNING);
		service.onStart(this);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			totalSize = connection.getContentLength();
			tempFile.getParentFile().mkdirs();
			tempFile.delete();
			InputStream in = connection.getInputStream();
			ProgressFile out = new ProgressFile(this, tempFile, "rw");
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			File target = new File(fileName);
			target.getParentFile().mkdirs();
			Files.move(tempFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			DownloadTracker.setStatus(url, fileName, DownloadTracker.COMPLETE);
			service.onComplete(this);
		} catch (IOException e) {
			tempFile.delete();
			DownloadTracker.setStatus(url, fileName, DownloadTracker.FAILED);
			service.onFailure(this, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
