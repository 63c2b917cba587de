/*
 * Refreshes the activity's theme pager and icon list from the theme manager's list, using the
 * wallpaper position saved in preferences. When the pager adapter has items, it is notified of the
 * change. It then scrolls to the saved position unless this is the initial run, and the like
 * button is set from whether the theme then shown is a favorite. Separately, the icon holder loads
 * the icon ids of the theme at the saved position, if that position is inside the list.
 */
package vn.branovex.etheme.maker;

import android.view.View;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.model.FavoriteTheme;

class ThemeListUpdater implements Runnable {
   final MakeThemeActivity activity;
   private final boolean initial;

   ThemeListUpdater(MakeThemeActivity mainActivity, boolean initializing) {
      this.activity = mainActivity;
      this.initial = initializing;
   }

   public void run() {
      int position = MakeThemePrefs.getPositionWallpaper(this.activity);
      if (this.activity.wallpaperPagerAdapter != null && this.activity.wallpaperPagerAdapter.getCount() > 0) {
         this.activity.wallpaperPagerAdapter.notifyDataSetChanged();
         // Skipped on the initial run and when the saved position is at or past the adapter's
         // count, leaving the pager where it is.
         if (!this.initial && this.activity.contentPager != null && position < this.activity.wallpaperPagerAdapter.getCount()) {
            this.activity.contentPager.setCurrentItem(position, true);
         }

         // The like state comes from the theme the pager shows once it has been refreshed.
         int shown = this.activity.contentPager != null ? this.activity.contentPager.getCurrentItem() : 0;
         String shownThemeId = this.activity.themeManager.getThemes().get(shown).id;
         if (FavoriteTheme.isFavorite(this.activity, shownThemeId)) {
            this.activity.likeButton.setSelected(true);
         } else {
            this.activity.likeButton.setSelected(false);
         }

         if (this.activity.contentPager != null) {
            this.activity.contentPager.setVisibility(View.VISIBLE);
         }
      }

      if (this.activity.fragmentHolder != null && position < this.activity.themeManager.getThemes().size()) {
         this.activity.fragmentHolder.loadIcons(this.activity.themeManager.getThemes().get(position).getIconIds());
      }

   }
}
