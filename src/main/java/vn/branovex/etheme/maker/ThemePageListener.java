package vn.branovex.etheme.maker;

import android.support.v4.view.ViewPager;

import vn.branovex.etheme.log.Logger;
import vn.branovex.etheme.maker.model.FavoriteTheme;
import vn.branovex.etheme.maker.model.Theme;

class ThemePageListener implements ViewPager.OnPageChangeListener {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new theme page listener.
     * 
     * @param activity
     *            the activity
     */
    ThemePageListener(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.contentPager != null) {
            int currentItem = activity.contentPager.getCurrentItem();
            // Returning to the first page resets both counters, so the banner cadence starts over.
            if (currentItem == 0) {
                activity.wallpaperScrollIndex = 0;
                activity.iconScrollIndex = 0;
            }
            // pendingMenuId holds the previous page, so only forward swipes count. For example, 3
            // to 4 counts but 4 to 3 does not.
            if (currentItem > activity.pendingMenuId && currentItem > activity.iconScrollIndex) {
                activity.wallpaperScrollIndex++;
            }
            Logger.log("---------------Vao day", "----countPage: " + activity.wallpaperScrollIndex
                    + " ---currentItem: " + activity.contentPager.getCurrentItem() + " --pre: "
                    + activity.pendingMenuId);
            // Every ninth counted page calls runFullBannerPause once. At 9, iconScrollIndex becomes
            // 9, so nothing fires again until 18. A count of 0 never fires.
            if (activity.wallpaperScrollIndex % 9 == 0 && activity.wallpaperScrollIndex > activity.iconScrollIndex) {
                activity.iconScrollIndex = activity.wallpaperScrollIndex;
                Logger.log(
                        "---------------Vao day",
                        "--------------------------------show quang cao ne");
                activity.runFullBannerPause();
            }
            activity.currentWallpaperIndex = currentItem;
            // get throws if the page index is beyond the theme list, so the pager and the list
            // must stay in step.
            String imageUrl = ((Theme) activity.themeManager.getThemes()
                    .get(activity.currentWallpaperIndex)).id;
            if (FavoriteTheme.isFavorite(
                    activity, imageUrl)) {
                activity.likeButton
                        .setSelected(true);
            } else {
                activity.likeButton
                        .setSelected(false);
            }
            if (((Theme) activity.themeManager.getThemes()
                    .get(activity.currentWallpaperIndex)).isSelected()) {
                activity.saveThemeButton.setReady();
            } else {
                activity.saveThemeButton.setNormal();
            }

            if (activity.fragmentHolder != null) {
                activity.currentTitle = activity
                        .getString(R.string.recommend);
                activity.recommendText
                        .setText(activity.currentTitle);

                // This uses the callback's position, while the rest of the method uses
                // getCurrentItem.
                activity.fragmentHolder.loadIcons(((Theme) activity.themeManager
                        .getThemes().get(position)).getIconIds());
            }
            int pageCount = activity.wallpaperPagerAdapter.getCount();
            // On the last page the next 12 themes are requested from the current count. For
            // example, with 24 pages, page 23 loads from 24.
            if (pageCount == activity.currentWallpaperIndex + 1) {
                activity.themeManager.loadWallpaperPage(
                        activity,
                        pageCount, 12,
                        activity.currentCategory, true);
            }
            // This is stored as the previous page for the forward check on the next call.
            activity.pendingMenuId = currentItem;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
