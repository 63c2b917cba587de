/*
 * Saves a loaded wallpaper bitmap off the UI thread. If the file is then on disk, it marks the
 * theme selected, stores the file's full path as its category and reports the relative path to the
 * adapter's listener. onPreExecute shows the progress bar and onPostExecute hides it, both on the
 * UI thread.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;

import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.model.Theme;

class ThemeSaveTask extends AsyncTask<Void, Void, Void> {
    final ThemeSaveTarget target;
    private final WallpaperHolder holder;
    private final Bitmap bitmap;
    private final String path;
    private final Theme theme;

    ThemeSaveTask(ThemeSaveTarget themeSaveTarget, WallpaperHolder holder, Bitmap bitmap, String path, Theme theme) {
        this.target = themeSaveTarget;
        this.holder = holder;
        this.bitmap = bitmap;
        this.path = path;
        this.theme = theme;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Any failure while saving is swallowed; onPostExecute selects the theme only if the file
        // is there.
        try {
            ThemeManager.saveWallpaperFile(target.adapter.activity, bitmap, path, target.adapter.searchDownloadPath);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Built by plain concatenation, so any separator must already be part of makeThemeDir,
        // searchDownloadPath or path.
        String category = AppConfig.makeThemeDir + target.adapter.searchDownloadPath + path;
        // For searchDownloadPath "search/" and path "42.jpg", the checked file is makeThemeDir
        // followed by "search/42.jpg"; a missing file leaves the theme unchanged.
        if (new File(category).exists()) {
            theme.setSelected(true);
            theme.setCategory(category);
            if (target.adapter.themeSelectListener != null) {
                // The listener gets the short path, not the full category path stored on the
                // theme.
                target.adapter.themeSelectListener.onResult(path);
            }
        }
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
