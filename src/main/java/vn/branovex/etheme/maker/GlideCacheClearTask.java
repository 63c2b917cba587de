/*
 * Empties Glide's in-memory bitmap pool and its disk cache as an AsyncTask whose doInBackground
 * delegates to clearGlideCache; an exception from either call is swallowed.
 */
package vn.branovex.etheme.maker;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;

class GlideCacheClearTask extends AsyncTask<Void, Void, Void> {
   final MakeThemeActivity activity;

   GlideCacheClearTask(MakeThemeActivity mainActivity) {
      this.activity = mainActivity;
   }

   protected Void clearGlideCache(
      Void... params
   ) {
      try {
         Glide.get(this.activity).getBitmapPool().clearMemory();
         // Glide's clearDiskCache must not run on the main thread, so it belongs in
         // doInBackground.
         Glide.get(this.activity).clearDiskCache();
      } catch (Exception ignored) {
      }

      return null;
   }

   protected Void doInBackground(Void... params) {
      return this.clearGlideCache(params);
   }
}
