/*
 * Forwards each click on an icon-type menu row to MenuAdapter.dispatchClick with the icon type,
 * the item's id and its bound position, with no debounce.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.model.MenuItem;

class MenuItemClickListener implements View.OnClickListener {

	private final MenuItem menuItem;
	private final int position;
	final MenuAdapter adapter;

	MenuItemClickListener(MenuAdapter adapter, MenuItem menuItem, int position) {
		this.adapter = adapter;
		this.menuItem = menuItem;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
			adapter.dispatchClick(AppConfig.iconType,
					menuItem.getId(), position);
	}
}
