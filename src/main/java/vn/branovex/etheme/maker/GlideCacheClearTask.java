package vn.branovex.etheme.maker;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.i_2;

class GlideCacheClearTask extends AsyncTask<Void, Void, Void> {
   final MakeThemeActivity activity;

   GlideCacheClearTask(MakeThemeActivity mainActivity) {
      this.activity = mainActivity;
   }

   /**
    * Runs on a background thread. Any exception from these calls is swallowed, so the task always
    * completes silently.
    */
   protected Void clearGlideCache(
      Void... params
   ) {
      try {
         i_2.a((Context)this.activity).a().a();
         i_2.a((Context)this.activity).j();
      } catch (Exception ignored) {
         ;
      }

      return null;
   }

   protected Void doInBackground(Void... params) {
      return this.clearGlideCache(params);
   }
}
