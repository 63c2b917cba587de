/*
 * Binds a list of menu entries to a RecyclerView as header rows and selectable rows. A selectable
 * row shows the entry's name, a left icon and, when isVisible marks it selected, green text and a
 * right check mark. Wallpaper-type rows get a debounced click listener and icon-type rows a plain
 * one. Both call back into dispatchClick, which routes the click to the MenuSelectListener given
 * at construction.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.listener.MenuSelectListener;
import vn.branovex.etheme.maker.model.MenuItem;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<MenuItem> items;
	private Activity activity;
	private MenuSelectListener listener;

	/**
	 * Looked up by wallpaper entry id as a drawable name, so ids 0 to 23 map here; for example, id
	 * 5 gives baby, and id 1002 is sent to index 0.
	 */
	private String[] categoryNames = new String[] { "popular", "bad",
			"abtract", "animal", "baby", "cat", "city", "color", "dog",
			"flower", "food", "fun", "galaxy", "girl", "holiday", "money",
			"music", "painting", "pattern", "sport", "texture", "typography",
			"vintage", "nature" };

	/**
	 * Looked up by icon entry id minus one, so ids start at 1: id 1 gives simple_icon and id 10
	 * gives light_icon.
	 */
	private String[] iconNames = new String[] { "simple_icon", "flat_icon",
			"color_icon", "layer_icon", "nature_icon", "painting_icon",
			"classic_icon", "texture_icon", "food_icon", "light_icon", };

	public MenuAdapter(ArrayList<MenuItem> items, Activity activity,
			MenuSelectListener listener) {
		this.items = items;
		this.activity = activity;
		this.listener = listener;

	}

	@Override
	public int getItemCount() {
		// A null list shows as empty.
		return items != null ? items.size() : 0;
	}

	/**
	 * header rows use view type 1, menu entries view type 2
	 */
	@Override
	public int getItemViewType(int position) {
		MenuItem menuItem = items.get(position);
		int type;
		// An enabled entry is drawn as a header.
		if (menuItem.isEnabled()) {
			type = 1;
		} else {
			type = 2;
		}
		return type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 1) {
			View v = LayoutInflater.from(activity).inflate(
					R.layout.item_menu_header, parent, false);
			holder = new HeaderViewHolder(v);
		} else {
			View v = LayoutInflater.from(activity).inflate(
					R.layout.item_menu_item, parent, false);
			holder = new ItemViewHolder(v);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MenuItem item = items.get(position);
		// Headers only show the entry name and get no click listener.
		if (holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).title.setText(item.getName());
		} else {
			((ItemViewHolder) holder).title
					.setTextColor(item.isVisible() ? activity.getResources()
							.getColor(R.color.maketheme_green) : activity
							.getResources().getColor(
									R.color.text_normal_maketheme_new));
			((ItemViewHolder) holder).title.setText(item.getName());

			// Wallpaper entries with ids 100, 200, 300 and 400 use fixed drawables, and the others
			// resolve a drawable by category name. A row whose icon type is neither wallpaper nor
			// icon gets only text and color.
			if (item.getIcon().equals(AppConfig.wallpaperType)) {

				if (item.getId() == 100) {
					((ItemViewHolder) holder).title
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.ic_camera,
									0,
									(item.isVisible()) ? R.drawable.ic_menu_selected
											: 0, 0);
				} else if (item.getId() == 200) {
					((ItemViewHolder) holder).title
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.ic_gallery,
									0,
									(!item.isVisible()) ? 0
											: R.drawable.ic_menu_selected, 0);
				} else if (item.getId() == 300) {
					((ItemViewHolder) holder).title
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.menu_search,
									0,
									(!item.isVisible()) ? 0
											: R.drawable.ic_menu_selected, 0);
				} else if (item.getId() == 400) {
					((ItemViewHolder) holder).title
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.ic_heart_menu,
									0,
									(!item.isVisible()) ? 0
											: R.drawable.ic_menu_selected, 0);
				} else {
					String iconName;
					if (item.getId() == 1002) {
						iconName = categoryNames[0];
					} else {
						iconName = categoryNames[item.getId()];
					}
					// getIdentifier returns 0 when no drawable has that name, which leaves the row
					// without a left icon.
					int resId = activity.getResources().getIdentifier(iconName,
							"drawable", activity.getPackageName());
					((ItemViewHolder) holder).title
							.setCompoundDrawablesWithIntrinsicBounds(resId, 0,
									(!item.isVisible()) ? 0
											: R.drawable.ic_menu_selected, 0);
				}

				((ItemViewHolder) holder).title
						.setOnClickListener(new DebouncedMenuClickListener(
								this, item, position));
			} else if (item.getIcon().equals(AppConfig.iconType)) {

				// Icon entries have no fixed ids, so each one resolves its drawable by name from
				// iconNames.
				String iconName = iconNames[item.getId() - 1];
				int resId = activity.getResources().getIdentifier(iconName,
						"drawable", activity.getPackageName());
				((ItemViewHolder) holder).title
						.setCompoundDrawablesWithIntrinsicBounds(
								resId,
								0,
								(!item.isVisible()) ? 0
										: R.drawable.ic_menu_selected, 0);
				((ItemViewHolder) holder).title
						.setOnClickListener(new MenuItemClickListener(this,
								item, position));
			}

		}

	}

	/**
	 * Wallpaper clicks report through onWallpaperItemSelected, and every other type through
	 * onIconItemSelected.
	 */
	public void dispatchClick(String type, int id, int position) {
		// type is dereferenced, so it must not be null; both row listeners pass the AppConfig
		// constants.
		if (type.equals(AppConfig.wallpaperType)) {
			listener.onWallpaperItemSelected(id, position);
		} else {
			listener.onIconItemSelected(id, position);
		}
	}
}
