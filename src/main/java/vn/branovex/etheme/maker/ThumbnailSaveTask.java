/*
 * Renders the activity's thumbView into a bitmap in the background and writes it as PNG to
 * thumbTheme/thumb.png under AppConfig.makeThemeDir. When that file is missing, the folders and
 * file are created first. The bitmap sits in the activity's previewBitmap field while it is
 * written, then is recycled and the field cleared unless it was already recycled. The pre- and
 * post-execute steps add nothing beyond the AsyncTask defaults.
 */
package vn.branovex.etheme.maker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.manager.ThemeManager;

class ThumbnailSaveTask extends AsyncTask<Void, Void, Void> {
   final ThumbnailSaveRunner owner;

   ThumbnailSaveTask(ThumbnailSaveRunner thumbnailSaveRunner) {
      this.owner = thumbnailSaveRunner;
   }

   protected Void doInBackground(Void... params) {
      this.owner.activity.previewBitmap = ThemeManager.viewToBitmap(this.owner.activity.thumbView);
      if (this.owner.activity.previewBitmap != null) {
         FileOutputStream stream = null;
         try {
            File thumbFile = new File(AppConfig.makeThemeDir + "thumbTheme/thumb.png");
            // Both directory levels are made before createNewFile, which throws when its parent
            // folder is absent.
            if (!thumbFile.exists()) {
               File dir = new File(AppConfig.makeThemeDir);
               if (!dir.exists()) {
                  dir.mkdirs();
               }

               dir = new File(AppConfig.makeThemeDir + "thumbTheme/");
               if (!dir.exists()) {
                  dir.mkdirs();
               }

               thumbFile.createNewFile();
            }

            stream = new FileOutputStream(AppConfig.makeThemeDir + "thumbTheme/thumb.png");
            // The quality value 100 is ignored for lossless PNG; a failed write is only printed
            // and the stream is still closed below.
            this.owner.activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         // Runs whether or not the write succeeded, freeing the pixels right away.
         if (this.owner.activity.previewBitmap != null && !this.owner.activity.previewBitmap.isRecycled()) {
            this.owner.activity.previewBitmap.recycle();
            this.owner.activity.previewBitmap = null;
         }
      }

      return null;
   }

   protected void finishSave(Void result) {
      super.onPostExecute(result);
   }

   @Override
   protected void onPostExecute(Void result) {
      this.finishSave(result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
