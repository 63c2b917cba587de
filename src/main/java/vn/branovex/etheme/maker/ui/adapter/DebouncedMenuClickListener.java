package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.model.MenuItem;

/**
 * Wallpaper entry listener. It drops any click that comes within DELAY ms of the previous click,
 * whether or not that click was dropped.
 */
class DebouncedMenuClickListener implements View.OnClickListener {

	/**
	 * The minimum amount of time betweem successive user clicks
	 */
	private static final int DELAY = 300;
	// Track the last time a user clicked the menu item
	long lastClickTime;
	private final MenuItem menuItem;
	private final int position;
	final MenuAdapter adapter;

	DebouncedMenuClickListener(MenuAdapter adapter, MenuItem menuItem,
			int position) {
		this.adapter = adapter;
		this.menuItem = menuItem;
		this.position = position;
		lastClickTime = 0;

	}

	@Override
	public void onClick(View v) {
		// Check that user did not click within the threshold
		if ((System.currentTimeMillis() - lastClickTime > DELAY)
				|| lastClickTime == 0) {

			adapter.dispatchClick(AppConfig.wallpaperType,
					menuItem.getId(), position);
		}
		// Stamped on every click, including dropped ones. Taps at 0, 200 and 400 ms dispatch only
		// the first.
		lastClickTime = System.currentTimeMillis();
	}
}
