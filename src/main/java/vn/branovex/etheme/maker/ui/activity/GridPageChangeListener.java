/*
 * Watches the theme pager of a PagerGridActivity. When the last page is selected, it clears the
 * theme manager's list and asks the manager for more wallpapers for the current category.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.support.v4.view.ViewPager;

class GridPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerGridActivity activity;

    GridPageChangeListener(PagerGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    	if (activity.gridAdapter != null) {
	    	// Positions start at zero, so with 4 pages, selecting position 3 loads more. The
	    	// request passes the number of themes already held (0 if the list is null), 12 and the
	    	// category id.
	    	if (activity.gridAdapter.getCount() == position + 1 ) {
	    		int size = activity.themes != null ? activity.themes.size() : 0;
				activity.themeManager.getThemes().clear();
	    		activity.themeManager.loadWallpaperPage(activity, size,12, activity.categoryId,true);
	    	}
    	}
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
