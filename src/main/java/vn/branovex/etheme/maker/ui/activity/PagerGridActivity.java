/*
 * Shows a category's themes as a horizontally paged grid, six themes to a page. onCreate reads the
 * themes, the category id, the category index and the menu list from the intent extras. It then
 * splits the themes into pages, sets the title and hands the pages to a ThemeCategoryAdapter on
 * the pager. Tapping the title bar goes back.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.listener.LoadStateListener;
import vn.branovex.etheme.maker.model.MenuItem;
import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.model.ThemeList;
import vn.branovex.etheme.maker.ui.adapter.ThemeCategoryAdapter;
import vn.branovex.etheme.maker.ui.animation.ScalePageTransformer;
import vn.branovex.etheme.maker.ui.view.MyViewPager;
import vn.branovex.etheme.maker.ui.view.RTextView;

public class PagerGridActivity extends BaseActivity implements View.OnClickListener  {
	private MyViewPager pager;
	ThemeCategoryAdapter gridAdapter;
	private ArrayList<ThemeList> pages = new ArrayList<ThemeList>();
	public View actionView;
	ArrayList<Theme> themes = new ArrayList<Theme>();
	private ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
	public RTextView actionText;
	ThemeManager themeManager;
	int pageIndex=0;
	int categoryId;
	int categoryIndex;
	int selectedPosition;
	/**
	 * Built when the fields are initialised, with this activity, and handed to the ThemeManager in
	 * onCreate.
	 */
	LoadStateListener dataListener = new PagerGridListener(this);

	/**
	 * Copies src from start up to but not including end; the caller keeps end within the size of
	 * src.
	 */
	private ArrayList<Theme> subList(int start, int end,
			ArrayList<Theme> src) {
		ArrayList<Theme> result = new ArrayList<Theme>();
		for (int i = start; i < end; i++) {
			result.add(src.get(i));
		}
		return result;
	}

	private void setupToolbar() {
		pager = (MyViewPager) findViewById(R.id.pager_content);
		pager.setPageMargin(50);
		pager.setPageTransformer(true, new ScalePageTransformer());

		actionView = findViewById(R.id.vAction_normal);
		actionView.setOnClickListener(this);
		actionText = (RTextView) findViewById(R.id.txt_action_grid);
		// Category id 1002 always gets the popular string. Otherwise the name comes from menuItems
		// at categoryIndex, and an index past the list leaves the title as the layout set it.
		if(categoryId==1002) actionText.setText(getResources().getString(R.string.wallpaper_category_popular));
		else if (categoryIndex < menuItems.size()) {
			String cataName = menuItems.get(categoryIndex).getName();
			actionText.setText(cataName);			
		}
	}

	/**
	 * 14 themes make pages of 6, 6 and 2. The pages are rebuilt from the whole list, so that page
	 * p, slot s always holds theme p * 6 + s - 1. A null list leaves no pages.
	 */
	public void splitIntoPages(ArrayList<Theme> themes) {
		int size;
		// Cleared first so a second call does not add to the old pages.
		pages.clear();
		if (themes != null) {
			size = themes.size();

			int count = themes.size() / 6;
			for (int i = 0; i < count; i++) {
				ArrayList<Theme> data = subList(i * 6, (i + 1) * 6,
						themes);
				ThemeList list = new ThemeList(data);
				pages.add(list);
			}
			// With 12 themes, count is 2 and the remainder is 0, so no partial page is added.
			if (size % 6 != 0) {
				ArrayList<Theme> data = subList(count * 6, size,
						themes);
				ThemeList list = new ThemeList(data);
				pages.add(list);
			}
		}
	}

	@Override
	public void onClick(View v) {
			// Only the action bar view registers this activity as its listener, so any click here
			// goes back.
			onBackPressed();
		}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager_grid);
		themeManager= new ThemeManager();
		themeManager.setThemeListener(dataListener);
		if (getIntent() != null) {
			Bundle data = getIntent().getExtras();
			if (data != null) {
				themes = data.getParcelableArrayList("list_theme");
				categoryId = data.getInt("id_cata");
				// The extra named name_cata holds an int index into the menu list.
				categoryIndex = data.getInt("name_cata");
				menuItems = data.getParcelableArrayList("list_menu");
				
			}
		}
		// Splitting and the title both use the values read above, so they must come after the
		// extras.
		splitIntoPages(themes);
		setupToolbar();
		loadAdView();
			gridAdapter = new ThemeCategoryAdapter(pages, this,
					new GridSelectionListener(this));
			pager.setAdapter(gridAdapter);
			pager.setOnPageChangeListener(new GridPageChangeListener(this));
	}

}
