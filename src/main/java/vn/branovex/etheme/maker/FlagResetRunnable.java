/*
 * Sets the activity's backPressedOnce flag back to false when run.
 */
package vn.branovex.etheme.maker;

class FlagResetRunnable implements Runnable {
   final MakeThemeActivity activity;

   FlagResetRunnable(MakeThemeActivity mainActivity) {
      this.activity = mainActivity;
   }

   public void run() {
      this.activity.backPressedOnce = false;
   }
}
