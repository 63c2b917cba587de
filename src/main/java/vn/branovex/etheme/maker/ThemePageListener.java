package vn.branovex.etheme.maker;

import android.support.v4.view.ViewPager;

import vn.branovex.etheme.log.Logger;
import vn.branovex.etheme.maker.model.FavoriteTheme;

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
                activity.swipeCount = 0;
                activity.bannerSwipeCount = 0;
            }
            // previousPage holds the previous page, so only forward swipes count. For example, 3
            // to 4 counts but 4 to 3 does not.
            if (currentItem > activity.previousPage && currentItem > activity.bannerSwipeCount) {
                activity.swipeCount++;
            }
            Logger.log("---------------Vao day", "----countPage: " + activity.swipeCount
                    + " ---currentItem: " + activity.contentPager.getCurrentItem() + " --pre: "
                    + activity.previousPage);
            // Every ninth counted page calls runFullBannerPause once. At 9, bannerSwipeCount becomes
            // 9, so nothing fires again until 18. A count of 0 never fires.
            if (activity.swipeCount % 9 == 0 && activity.swipeCount > activity.bannerSwipeCount) {
                activity.bannerSwipeCount = activity.swipeCount;
                Logger.log(
                        "---------------Vao day",
                        "--------------------------------show quang cao ne");
                activity.runFullBannerPause();
            }
            activity.currentWallpaperIndex = currentItem;
            // get throws if the page index is beyond the theme list, so the pager and the list
            // must stay in step.
            String themeId = activity.themeManager.getThemes()
                    .get(activity.currentWallpaperIndex).id;
            if (FavoriteTheme.isFavorite(
                    activity, themeId)) {
                activity.likeButton
                        .setSelected(true);
            } else {
                activity.likeButton
                        .setSelected(false);
            }
            if (activity.themeManager.getThemes()
                    .get(activity.currentWallpaperIndex).isSelected()) {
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
                activity.fragmentHolder.loadIcons(activity.themeManager
                        .getThemes().get(position).getIconIds());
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
            activity.previousPage = currentItem;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
