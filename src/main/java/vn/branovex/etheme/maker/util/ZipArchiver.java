/*
 * The constructor makes the archive's parent folders, opens the zip stream, and hands sourceDir to
 * add with an empty prefix, closing the stream in a finally block. add walks folders recursively,
 * extending the prefix with each folder name and "/", and copies every file into its own entry in
 * 8 KB chunks.
 */
package vn.branovex.etheme.maker.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips every file under a folder into one archive, named by its path below that folder. The work
 * is done when the archiver is built; a failure is logged and leaves no archive.
 */
public class ZipArchiver {

	public ZipArchiver(String zipFilePath, String sourceDir) {
		File zipFile = new File(zipFilePath);
		zipFile.getParentFile().mkdirs();
		try {
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
			try {
				add(zip, new File(sourceDir), "");
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Runs after the stream is closed and removes the partly written archive.
			zipFile.delete();
		}
	}

	private void add(ZipOutputStream zip, File folder, String prefix) throws IOException {
		File[] children = folder.listFiles();
		// A missing or unreadable folder adds nothing; empty subfolders get no entry either.
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				add(zip, child, prefix + child.getName() + "/");
			} else {
				// For example, file b.png in subfolder a becomes entry a/b.png.
				zip.putNextEntry(new ZipEntry(prefix + child.getName()));
				FileInputStream in = new FileInputStream(child);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						zip.write(buffer, 0, count);
					}
				} finally {
					in.close();
				}
				zip.closeEntry();
			}
		}
	}
}
