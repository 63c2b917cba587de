/*
 * Joins the relative path to AppConfig.makeThemeDir by plain string concatenation with no
 * separator added, and reports true when the folder already exists or mkdirs creates it.
 */
package vn.branovex.etheme.maker.util;

import java.io.File;

import egame.launcher.dev.emakerlib.b.AppConfig;

public class DirectoryUtils {

	/**
	 * Creates the folder at the given path under the maker's folder, with its parents.
	 */
	public static boolean ensureDirectory(String relativePath) {
		File folder = new File(AppConfig.makeThemeDir + relativePath);
		return folder.isDirectory() || folder.mkdirs();
	}
}
