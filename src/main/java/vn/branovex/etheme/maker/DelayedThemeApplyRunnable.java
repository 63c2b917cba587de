/*
 * After a 300 ms pause, loads the theme numbered by the stored icon preference into the activity's
 * theme manager; any failure, such as a non-numeric value, is only printed.
 */
package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

class DelayedThemeApplyRunnable implements Runnable {
   final MakeThemeActivity activity;

   DelayedThemeApplyRunnable(MakeThemeActivity mainActivity) {
      this.activity = mainActivity;
   }

   public void run() {
      try {
         Thread.sleep(300L);
         String iconValue = MakeThemePrefs.getIconValue(this.activity);
         this.activity.themeManager.loadTheme(Integer.parseInt(iconValue), this.activity);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
