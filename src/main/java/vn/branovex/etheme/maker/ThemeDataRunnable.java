/*
 * Calls ThemeManager.applyWallpaper with the stored context; ThemeInsertTask starts it on a fresh
 * thread after its insert, when the launcher version check passes.
 */
package vn.branovex.etheme.maker;

import android.content.Context;

import vn.branovex.etheme.maker.manager.ThemeManager;

class ThemeDataRunnable implements Runnable {
   final ThemeInsertTask owner;
   private final Context context;

   ThemeDataRunnable(ThemeInsertTask themeInsertTask, Context context) {
      this.owner = themeInsertTask;
      this.context = context;
   }

   public void run() {
      ThemeManager.applyWallpaper(this.context);
   }
}
