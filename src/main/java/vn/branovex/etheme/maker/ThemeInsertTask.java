/*
 * Registers a theme row with the launcher's theme store, then shares or applies the theme.
 * onPreExecute shows the activity's loading view. doInBackground fills the ContentValues and
 * inserts them through the resolver. onPostExecute starts the wallpaper thread, then either opens
 * the share dialog or applies the theme, and finally calls showLoading once more. Both the insert
 * and the wallpaper thread run only when isLauncherVersionAtLeast234 passes.
 */
package vn.branovex.etheme.maker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.dialog.ShareThemeDialog;

class ThemeInsertTask extends AsyncTask<Void, Void, Void> {
   final MakeThemeActivity activity;
   private final Context context;
   private final ContentValues values;
   private final String apkPath;
   private final String thumbPath;
   private final ContentResolver resolver;

   ThemeInsertTask(MakeThemeActivity activity, Context context, ContentValues contentValues, String apkPath, String thumbPath, ContentResolver contentResolver) {
      this.activity = activity;
      this.context = context;
      this.values = contentValues;
      this.apkPath = apkPath;
      this.thumbPath = thumbPath;
      this.resolver = contentResolver;
   }

   /**
    * Writes the row only when the launcher check passes; otherwise nothing is inserted and the
    * post-execute steps still run. The ContentValues object is filled in place, so the caller's
    * instance holds these keys afterwards.
    */
   protected Void insertTheme(
      Void... params
   ) {
      if (ThemeManager.isLauncherVersionAtLeast234(this.context)) {
         this.values.put("_id", this.activity.themeId);
         this.values.put("apkFile", this.apkPath);
         this.values.put("name", MakeThemeActivity.themeTag);
         // themeType 3 and category 0 are fixed for every row this task writes.
         this.values.put("themeType", 3);
         this.values.put("category", 0);
         this.values.put("thumbFile", this.thumbPath);
         // Insert time in milliseconds since the epoch.
         this.values.put("timeDownload", System.currentTimeMillis());

         // Register the generated theme in the launcher's theme store
         this.resolver.insert(Uri.parse("content://launcher.etheme.settings.store/mythemes"), this.values);
      }

      return null;
   }

   /**
    * Runs on the main thread as onPostExecute. The launcher check is repeated here rather than
    * carried over from insertTheme. The local flag is then reused for the compatibility check in
    * the else branch.
    */
   protected void onInsertFinished(
      Void result
   ) {
      super.onPostExecute(result);
      boolean launcherSupported = ThemeManager.isLauncherVersionAtLeast234(this.context);
      if (launcherSupported) {
         new Thread(new ThemeDataRunnable(this, this.context)).start();
      }

      if (MakeThemePrefs.isShared(this.context)) {
         try {
            this.activity.themeSettings = new ShareThemeDialog(this.context);
            // The context is cast to MakeThemeActivity, so the task needs an activity context; any
            // exception in this block, a failed cast included, is swallowed. The dialog is shown
            // only while the activity is not finishing.
            if (!((MakeThemeActivity)this.context).isFinishing()) {
               this.activity.themeSettings.show();
            }

            // Set even when the dialog was not shown, as long as nothing above threw.
            MakeThemeActivity.needsThemeReload = true;
         } catch (Exception ignored) {
         }
      } else {
         // When not shared, an incompatible launcher gets the wallpaper applied with a callback. A
         // compatible one gets the theme extracted in the background and the first-applied flag
         // set.
         launcherSupported = ThemeManager.isLauncherCompatible(this.context);
         if (!launcherSupported) {
            ThemeManager.applyWallpaperWithCallback(this.context);
         } else {
            ThemeManager.extractInBackground(this.context, MakeThemeActivity.themeTag);

            MakeThemePrefs.setFirstApplied(this.context, true);
         }
      }

      this.activity.showLoading();
   }

   protected Void doInBackground(Void... params) {
      return this.insertTheme(params);
   }

   protected void onPostExecute(Void result) {
      this.onInsertFinished(result);
   }

   protected void onPreExecute() {
      this.activity.showLoading();
      super.onPreExecute();
   }
}
