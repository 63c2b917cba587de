package vn.branovex.etheme.maker.ui.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;

import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.model.Theme;

class ThemeBitmapSaveTask extends AsyncTask<Void, Void, Void> {
    final ThemeBitmapTarget target;
    private final WallpaperHolder holder;
    private final Bitmap bitmap;
    private final String path;
    private final Theme theme;

    ThemeBitmapSaveTask(ThemeBitmapTarget themeBitmapTarget, WallpaperHolder holder, Bitmap bitmap, String path, Theme theme) {
        this.target = themeBitmapTarget;
        this.holder = holder;
        this.bitmap = bitmap;
        this.path = path;
        this.theme = theme;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Save errors are swallowed; onPostExecute runs either way, and marks the theme selected
        // and points its category at the file only when the file is there.
        try {
            ThemeManager.saveWallpaperFile(target.adapter.activity, bitmap, path, target.adapter.downloadDir);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Plain concatenation of makeThemeDir, downloadDir and path, so any separator must
        // already be part of those strings.
        String category = AppConfig.makeThemeDir + target.adapter.downloadDir + path;
        if (new File(category).exists()) {
            theme.setSelected(true);
            theme.setCategory(category);
            if (target.adapter.themeSelectListener != null) {
                target.adapter.themeSelectListener.onResult(path);
            }
        }
        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the save; layouts without a progress bar skip this.
        if(holder.progressBar!=null) holder.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
