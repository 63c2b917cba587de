/*
 * Starts a new ThumbnailSaveTask each time it runs, passing itself so the task reaches the
 * activity.
 */
package vn.branovex.etheme.maker;

class ThumbnailSaveRunner implements Runnable {
   final MakeThemeActivity activity;

   ThumbnailSaveRunner(MakeThemeActivity makeThemeActivity) {
      this.activity = makeThemeActivity;
   }

   public void run() {
      new ThumbnailSaveTask(this).execute();
   }
}
