/*
 * Drives the theme-making screen: a swipeable pager of candidate wallpapers plus slide-up panels
 * for picking wallpaper categories, icon packs and icons. Menu picks arrive through the listener
 * callbacks, which record the selection in preferences and post delayed runnables on uiHandler
 * that load the chosen category into themeManager. The list returned by themeManager.getThemes()
 * is the same list the pager adapter shows, so every change to it is followed by
 * notifyDataSetChanged. Results from the camera, search and grid screens come back through
 * onActivityResult, keyed by request codes that reuse the mode code values. Icon refreshes are
 * serialized on one static background looper thread shared by every instance.
 */
package vn.branovex.etheme.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.ui.LoadingLayout;
import egame.launcher.dev.emakerlib.c.NetworkUtil;
import egame.vn.eadvertlibs.ui.AdLineView;
import egame.vn.eadvertlibs.helper.AdSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.base.MakerApplication;
import vn.branovex.etheme.maker.base.data.EgAdAppsContract;
import vn.branovex.etheme.maker.manager.ApplyResultListener;
import vn.branovex.etheme.maker.manager.IconManager;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.listener.LoadStateListener;
import vn.branovex.etheme.maker.manager.listener.ResultListener;
import vn.branovex.etheme.maker.manager.listener.MenuSelectListener;
import vn.branovex.etheme.maker.manager.menu.MenuBuilder;
import vn.branovex.etheme.maker.manager.menu.MenuListener;
import egame.launcher.dev.emakerlib.a.ThemePrefs;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.model.FavoriteTheme;
import vn.branovex.etheme.maker.model.IconObject;
import vn.branovex.etheme.maker.model.MenuItem;
import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.ui.activity.AboutMakethemeActivity;
import vn.branovex.etheme.maker.ui.activity.BaseActivity;
import vn.branovex.etheme.maker.ui.activity.PagerGridActivity;
import vn.branovex.etheme.maker.ui.adapter.IconGridAdapter;
import vn.branovex.etheme.maker.ui.adapter.MenuAdapter;
import vn.branovex.etheme.maker.ui.adapter.ThemePagerAdapter;
import vn.branovex.etheme.maker.ui.animation.PagerTransformer;
import vn.branovex.etheme.maker.ui.animation.ViewAnimations;
import vn.branovex.etheme.maker.ui.dialog.GalleryDialog;
import vn.branovex.etheme.maker.ui.dialog.RateDialog;
import vn.branovex.etheme.maker.ui.dialog.ShareThemeDialog;
import vn.branovex.etheme.maker.ui.dialog.ApplyThemeDialog;
import vn.branovex.etheme.maker.ui.icons.IconListFragment;
import vn.branovex.etheme.maker.ui.view.ButtonSaveTheme;
import vn.branovex.etheme.maker.ui.view.GridLayout;
import vn.branovex.etheme.maker.ui.view.MyViewPager;
import vn.branovex.etheme.maker.ui.view.RTextView;
import vn.branovex.etheme.maker.ui.view.SaveThemeCallback;

public class MakeThemeActivity extends BaseActivity implements View.OnClickListener, MenuSelectListener, LoadStateListener, ResultListener, ApplyResultListener {
	/**
	 * Ids of the special wallpaper menu entries. They are compared with currentCategory and with
	 * menu item ids, and onWallpaperItemSelected switches on them to choose camera (100), gallery
	 * (200), search (300) or favorites (400) handling. Any other id is treated as an ordinary
	 * category.
	 */
	private final int modeCameraCode = 100;
	private final int modeGalleryCode = 200;
	private final int modeSearchCode = 300;
	private final int modeFavoriteCode = 400;
	private final int modeGridCode = 500;

	// Views
	View thumbView;
	View gridActionView;
	View likeActionView;
	public MyViewPager contentPager;
	private RecyclerView wallpaperMenuRecycler;
	private ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
	private MenuBuilder menuDataLoader;
	MenuAdapter wallpaperMenuAdapter;
	private RecyclerView iconMenuRecycler;
	MenuAdapter iconMenuAdapter;
	ImageButton wallpaperMenuButton;
	ImageButton iconMenuButton;
	ButtonSaveTheme saveThemeButton;
	private View appBarView;

	View contentView;
	private LoadingLayout loadingLayout;
	private ArrayList<MenuItem> iconMenuItems = new ArrayList<MenuItem>();
	private View iconPackLayout;
	private View wallpaperLayout;

	ImageButton likeButton;
	private ImageButton gridActionButton;
	public int currentCategory;
	ShareThemeDialog themeSettings;
	View iconContentView;
	GridLayout iconGridLayout;
	View iconGridContainer;

	RTextView tryNetworkText;
	private RTextView moreIconText;
	RTextView recommendText;
	private ImageButton aboutButton;
	private ImageButton aboutIconButton;
	private ImageButton ratingButton;
	private ImageButton ratingIconButton;

	/**
	 * Page index into themeManager.getThemes(). It can outlive a reload of that list, so
	 * toggleLike checks it against the list size before use.
	 */
	int currentWallpaperIndex = 0;

	private ArrayList<IconObject> iconObjects = new ArrayList<IconObject>();
	private IconObject iconMask = new IconObject();
	private IconObject iconStyle = new IconObject();
	/**
	 * Static, so it is shared by all instances of the activity and survives recreation.
	 * onApplyFailure replaces it with themeManager.getIconObjects() before rebuilding the icon
	 * lists from it.
	 */
	public static Map<String, IconObject> iconObjectMap = new HashMap<String, IconObject>();
	/**
	 * Read in onResume. It is cleared there only on the branch where the launcher is not
	 * compatible, so on the other branch it stays set for later resumes.
	 */
	public static boolean needsThemeReload = false;
	public static boolean isApplyingTheme = false;


	/**
	 * One process-wide looper thread, started once in the static initializer. Runnables posted
	 * through applyHandler run in posting order and one at a time, which serializes icon refresh
	 * work.
	 */
	final static HandlerThread applyThread;
	final static Handler applyHandler;
	/**
	 * Set by applyTheme to "t" plus the new theme id, and passed to
	 * ThemeManager.extractInBackground from onResume.
	 */
	public static String themeTag = "";

	static {
		applyThread = new HandlerThread("launcher-maketheme-apply");
		applyThread.start();
		applyHandler = new Handler(applyThread.getLooper());
	}

	IconListFragment fragmentHolder;
	final String pathWallpaperKey = "path_wallpaper";
	public String currentTitle;
	public int defaultMenuId = 1;
	GalleryDialog galleryDialog;
	ApplyThemeDialog themeDialog;

	/**
	 * Static, but a new instance is created by every onCreate, so it always belongs to the most
	 * recently created activity.
	 */
	public static CallbackManager callbackManager;
	/**
	 * Double-press exit: the first back press with no panel open sets backPressedOnce and shows a
	 * toast. A FlagResetRunnable is posted 2000 ms later, and a second press before then finishes
	 * the activity.
	 */
	boolean backExitEnabled = true;
	boolean backPressedOnce = false;
	private Handler uiHandler;
	/**
	 * New theme ids never go below 10000; see applyTheme.
	 */
	int themeId = 10000;

	private AdLineView adLineView;

	public ThemeManager themeManager;
	public ThemePagerAdapter wallpaperPagerAdapter;

	String captureName;
	/**
	 * Positions of the selected items in menuItems and iconMenuItems. They are restored from
	 * preferences in onCreate and used to scroll each menu to its selection when the panel opens.
	 */
	private int wallpaperMenuIndex;
	private int iconMenuIndex;

	/**
	 * Cached slide distance for the icon panel. It stays 0 until the panel's first layout, which
	 * is why showIconPanel attaches a layout listener instead of sliding when it is 0.
	 */
	int iconPanelHeight = 0;

	IconGridAdapter iconPackAdapter;

	int navigationBarHeight;

	InterstitialAd fullBannerAd;

	protected Bitmap previewBitmap;

	int swipeCount = 0;
	int bannerSwipeCount = 0;

	/**
	 * These request codes have the same values as the mode codes above (100, 300, 500). A result
	 * for code 100 is therefore also the camera mode id passed to selectMenuItem.
	 */
	private static final int WALLPAPER_CAPTURE_CODE = 100;
	static final int SEARCH_CODE = 300;
	private static final int GRID_MODE_CODE = 500;

	int defaultCapture = 0;
	int previousPage = 0;

	/**
	 * Registered in onStart and unregistered in onStop, so it listens only while the activity is
	 * visible.
	 */
	BroadcastReceiver exitReceiver = new ExitReceiver(this);
	public final Messenger messenger = new Messenger(new MakeThemeHandler(this));

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it lives for the whole activity
	 * lifetime, unlike exitReceiver.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	String currentWallpaperName = "";
	/**
	 * Reset to 1 on each wallpaper category pick.
	 */
	private int loadStep = 1;

	private MenuListener menuListener = new MakeThemeCallbackListener(this);
	private SaveThemeCallback themeSaveListener = new SaveThemeListener(this);

	/**
	 * A single shared instance, so refreshIconGrid can remove a pending copy from the apply queue
	 * before posting it again.
	 */
	private Runnable refreshRunnable = new DelayedThemeApplyRunnable(this);

	/**
	 * Restores the app bar's bottom padding after a panel closes: the navigation bar height plus 5
	 * px when there is a navigation bar, otherwise 5 px. For example, a 48 px bar gives 53 px.
	 * Opening a panel sets the padding to a flat 5 px.
	 */
	final void updateBottomPadding() {
		if (BaseApplication.hasNavigationBar()) {
			appBarView.setPadding(0, 0, 0, navigationBarHeight + 5);
		} else {
			appBarView.setPadding(0, 0, 0, 5);
		}
	}

	/**
	 * Toggles the favorite state of the theme on the current page. The index is checked against
	 * the list size first, so an empty list or a stale index does nothing. Only adding a favorite
	 * shows the like popup.
	 */
	private void toggleLike() {
		// Both conditions are needed: an empty list or an index left over from a longer list skips
		// the toggle instead of throwing.
		int count = themeManager.getThemes().size();
		if (count > 0 && count > currentWallpaperIndex) {
			String id = themeManager.getThemes().get(currentWallpaperIndex).id;
			final boolean favorite = FavoriteTheme.isFavorite(this, id);
			if (favorite) {
				likeButton.setSelected(false);
				FavoriteTheme.removeFavorite(this, id);
				BaseApplication.sendEvent(this, "Action", "Dislike***" + id);
			} else {
				BaseApplication.sendEvent(this, "Action", "Like***" + id);
				likeButton.setSelected(true);
				FavoriteTheme.addFavorite(this, id, currentCategory);
				showLikePopup();
			}
		}
	}

	// Builds the theme and thumbnail paths for the next theme id and inserts them in the background
	void applyTheme(Context ctx) {
		// The id follows the highest icon index, with a floor of 10000. For example, a max of
		// 10004 gives 10005, while a max of 42 gives 43, which is raised to 10000.
		themeId = ThemeManager.getMaxIconIndex() + 1;
		if (themeId < 10000) {
			themeId = 10000;
		}
		// With themeId 10005, themeTag is "t10005", the thumbnail is thumbsDir +
		// "egtheme_10005.0.jpg" and the theme file is themeDir + "10005_t10005_0_3".
		themeTag = "t" + themeId;
		String path = AppConfig.thumbsDir + "egtheme_" + themeId + ".0.jpg";

		String pathFile = AppConfig.themeDir + themeId + "_" + themeTag + "_0_3";
		// The resolver and an empty ContentValues are handed to the task, which fills and uses
		// them off the UI thread.
		ContentResolver cr = ctx.getContentResolver();
		ContentValues cv = new ContentValues();

		new ThemeInsertTask(
			this,
			ctx,
			cv,
			pathFile,
			path,
			cr
		).execute();
	}

	/**
	 * Runs the job inline when already on the apply thread, so a job started there does not queue
	 * behind itself. Any other caller posts it to the apply queue.
	 */
	public static void runOnApplyThread(Runnable r) {
		int appTid = applyThread.getThreadId();
		if (appTid == android.os.Process.myTid()) {
			r.run();
		} else {
			applyHandler.post(r);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an unsuccessful camera capture takes this branch. Unsuccessful results for other
		// request codes fall into the switch below like successful ones.
		if (resultCode != Activity.RESULT_OK && requestCode == WALLPAPER_CAPTURE_CODE) {
			// The list is cleared and the adapter notified before reloading, so the pager never
			// holds pages past the end of the emptied list. It is notified again once
			// loadWallpapers has refilled the list.
			themeManager.getThemes().clear();
			if (wallpaperPagerAdapter != null) {
				wallpaperPagerAdapter.notifyDataSetChanged();
			}
			themeManager.loadWallpapers(this, false);

			if (wallpaperPagerAdapter != null) {
				wallpaperPagerAdapter.notifyDataSetChanged();
			}
			// After a cancelled capture the menu shows the gallery entry (id 200) as selected.
			selectModeMenu();
			wallpaperMenuAdapter.notifyDataSetChanged();
		} else {
			switch (requestCode) {
				case WALLPAPER_CAPTURE_CODE:
					// Passing the camera id makes selectMenuItem select the item after the camera
					// entry, not the camera entry itself.
					selectMenuItem(WALLPAPER_CAPTURE_CODE);
					selectModeMenu();
					wallpaperMenuAdapter.notifyDataSetChanged();
					captureName = ThemePrefs.getNameThemeCapture(this);
					new ThemeReloadTask(this).execute();
					Handler handler = new Handler();
					// The screenshot is saved 3000 ms later, giving the ThemeReloadTask started
					// just above time to run first.
					handler.postDelayed(new ScreenshotSaveRunnable(this), 3000L);
					break;
				case SEARCH_CODE:
					wallpaperMenuAdapter.notifyDataSetChanged();
					tryNetworkText.setVisibility(View.GONE);
					// A search result without data or extras falls back to the previously saved
					// category through selectDefaultMenu.
					if (data != null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							ArrayList<Theme> datas = bundle
									.getParcelableArrayList("list_image");
							// Clear and notify first, so the adapter never sees stale positions
							// while the new list is added. The final refresh is then posted to the
							// UI thread.
							themeManager.getThemes().clear();
							wallpaperPagerAdapter.notifyDataSetChanged();
							themeManager.getThemes().addAll(datas);
							runOnUiThread(new ThemeRefreshRunnable(this));
						} else {
							selectDefaultMenu();
						}
					} else {
						selectDefaultMenu();
					}
					break;
				case GRID_MODE_CODE:
					wallpaperMenuAdapter.notifyDataSetChanged();
					tryNetworkText.setVisibility(View.GONE);
					// A grid result without data or extras leaves the current list and page
					// unchanged.
					if (data != null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							ArrayList<Theme> datas = bundle
									.getParcelableArrayList("list_theme");
							// The page the user picked in the grid screen. The pager jumps to it
							// after the list has been replaced and the adapter notified.
							int pos = bundle.getInt("position");
							themeManager.getThemes().clear();
							wallpaperPagerAdapter.notifyDataSetChanged();
							themeManager.getThemes().addAll(datas);
							wallpaperPagerAdapter.notifyDataSetChanged();
							contentPager.setCurrentItem(pos, true);
						}
					}
					break;
				default:
					break;
			}
			// The superclass handler is reached only on this branch, never for a cancelled
			// capture.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK, image cache and window flags are set up before setContentView inflates the
		// layout.
		FacebookSdk.sdkInitialize(this);
		Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
		setupWindowFlags();
		callbackManager = CallbackManager.Factory.create();
		setContentView(R.layout.activity_main);
		MakerApplication.sendScreenView(getApplication(), getClass().getName());
		fullBannerAd = new InterstitialAd(this);
		fullBannerAd.setAdUnitId(getString(R.string.id_full_banner_switch_page));
		fullBannerAd.setAdListener(new AdListenerImpl(this));
		// The ad listener is attached before the first load so that load's callbacks are received.
		loadFullBanner();
		currentTitle = getString(R.string.recommend);
		initViews();
		uiHandler = new Handler();
		// The rating prompt is posted 700 ms later, only when a theme has been applied and the
		// user has neither rated nor been shown the prompt.
		if (MakeThemePrefs.isFirstApplied(this)
				&& !MakeThemePrefs.isRatingApplied(this)
				&& !MakeThemePrefs.isShowRatingApplied(this) && uiHandler != null) {
			uiHandler.postDelayed(new RatingDialogRunnable(this), 700L);
		}

		// Both listeners are set before the background reload thread starts, so its callbacks
		// reach this activity.
		themeManager = new ThemeManager();
		themeManager.setLoadListener(this);
		themeManager.setThemeListener(this);
		new Thread(new ReloadThemeRunnable(this)).start();

		int defaultWallpaperPos = MakeThemePrefs.getPositionCategoryWallpaper(this);
		int defaultIconPos = MakeThemePrefs.getPositionCategoryIcon(this);

		wallpaperMenuIndex = defaultWallpaperPos;
		iconMenuIndex = defaultIconPos;

		menuDataLoader = new MenuBuilder(this, menuListener);
		menuDataLoader.addWallpaperItems(menuItems);
		menuDataLoader.addIconItems(iconMenuItems);
		wallpaperMenuAdapter = new MenuAdapter(menuItems, this, this);
		iconMenuAdapter = new MenuAdapter(iconMenuItems, this, this);

		wallpaperMenuRecycler.setAdapter(wallpaperMenuAdapter);
		iconMenuRecycler.setAdapter(iconMenuAdapter);

		// The adapter wraps the list from themeManager.getThemes() itself, which is why every
		// clear or addAll on that list is paired with notifyDataSetChanged.
		wallpaperPagerAdapter = new ThemePagerAdapter(themeManager.getThemes(),
				this, this, new ViewToggleListener(this));

		contentPager.setAdapter(wallpaperPagerAdapter);
		contentPager.setOnPageChangeListener(new ThemePageListener(this));
		currentCategory = MakeThemePrefs.getCategoryWallpaperId(this);

		// A saved category other than the camera and gallery modes is reloaded directly, with its
		// grid and like actions shown.
		if (currentCategory != modeCameraCode
				&& currentCategory != modeGalleryCode) {
			gridActionView.setVisibility(View.VISIBLE);
			likeActionView.setVisibility(View.VISIBLE);
			selectMenuById(currentCategory);
		} else {
			new Thread(new ReloadThemesRunnable(this)).start();
			uiHandler.post(new HideViewsRunnable(this));
		}

		iconPackAdapter = new IconGridAdapter(iconObjects, this, iconMask,
				iconStyle);

		iconGridLayout.setAdapter(iconPackAdapter);

		adLineView = (AdLineView) findViewById(R.id.ad_view);

		// Both connectivity and Wi-Fi state changes go to connectivityReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * On KitKat and later the status and navigation bars are made translucent. Between ICS and
	 * KitKat, a vendor transparency flag is used when getSystemUiFlag finds one. Otherwise the
	 * window only gets the layout-in-screen and no-limits flags.
	 */
	private void setupWindowFlags() {
		Window window = getWindow();
		View decor = window.getDecorView();
		int flags = getSystemUiFlag();

		window.setFlags(
			WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
			WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
		);

		if (AppConfig.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
			window.setFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
			);

			window.setFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
			);

		} else if (AppConfig.isSdkAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH) && flags != 0) {
			decor.setSystemUiVisibility(flags);
			window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

	}

	/**
	 * Scans the system shared library names for two vendor-specific names. If several match, the
	 * last one wins. It then reads the matching public static int field of View by reflection. The
	 * result is 0 when no name matches, the field is not an int, or the lookup throws.
	 */
	private int getSystemUiFlag() {
		int flag = 0;
		String flagFieldName = null;
		String[] libs = getPackageManager().getSystemSharedLibraryNames();

		if (libs != null) {
			for (String lib : libs) {
				if (lib.equals("touchwiz")) {
					flagFieldName = "SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND";
				} else if (lib.startsWith("com.sonyericsson.navigationbar")) {
					flagFieldName = "SYSTEM_UI_FLAG_TRANSPARENT";
				}
			}

			if (flagFieldName == null) {
				return flag;
			}

			try {
				Field f = View.class.getField(flagFieldName);
				if (f.getType() == int.class) {
					flag = f.getInt(null);
				}
			} catch (Exception e) {
			}
		}
		return flag;
	}

	/**
	 * Looks up the platform "navigation_bar_height" dimension. The result is 0 when the resource
	 * does not exist.
	 */
	private int getNavigationBarHeight() {
		Resources resources = getResources();
		int height = 0;
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			height = resources.getDimensionPixelSize(resourceId);
		}
		return height;
	}

	@Override
	protected void onDestroy() {
		// The connectivity receiver registered in onCreate is released here, and the ad line stops
		// refreshing.
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
		if (adLineView != null) {
			adLineView.stopRefresh();
		}
	}

	@Override
	public void onClick(View target) {
		// Each branch handles one view id, or one pair of ids for views that share an action.
		int targetId = target.getId();
		if (targetId == R.id.vAction_Grid || targetId == R.id.bt_action_grid) {
			BaseApplication.sendEvent(this, "Action", "Action - grid***" + currentCategory);
			// The grid screen receives the full theme list, the menu list, the category id and the
			// menu index. Its result comes back under GRID_MODE_CODE and restores the list and
			// page.
			Intent itemInfo = new Intent(this, PagerGridActivity.class);
			Bundle bundle = new Bundle();

			ArrayList<Theme> totalThemes = themeManager.getThemes();
			bundle.putParcelableArrayList("list_theme", totalThemes);
			bundle.putParcelableArrayList("list_menu", menuItems);
			bundle.putInt("id_cata", currentCategory);
			bundle.putInt("name_cata", wallpaperMenuIndex);
			itemInfo.putExtras(bundle);
			startActivityForResult(itemInfo, GRID_MODE_CODE);

		} else if (targetId == R.id.bt_menu_wallpaper) {
			BaseApplication.sendEvent(this, "menu", "wallpaper");
			// open/close panel
			if (wallpaperLayout.getVisibility() == View.VISIBLE) {
				showWallpaperPanel(true);
				wallpaperMenuButton.setSelected(false);
			} else {
				showWallpaperPanel(false);
				wallpaperMenuButton.setSelected(true);
			}
		} else if (targetId == R.id.bt_menu_icon) {
			BaseApplication.sendEvent(this, "menu", "icon");
			// open/close panel
			if (iconContentView.getVisibility() == View.VISIBLE) {
				showIconPanel(true);
				contentPager.enableSwipe();
				iconMenuButton.setSelected(false);
			} else if (iconPackLayout.getVisibility() == View.VISIBLE) {
				showIconPackPanel(true);
				contentPager.enableSwipe();
				iconMenuButton.setSelected(false);
			} else {
				contentPager.disableSwipe();
				showIconPanel(false);
				iconMenuButton.setSelected(true);
			}
		} else if (targetId == R.id.bt_save_theme) {

		} else if (targetId == R.id.appbar) {
			// Tapping the app bar closes any open panel and gives swiping back to the pager.
			contentPager.enableSwipe();
			hidePanels();
		} else if (targetId == R.id.vAction_Like || targetId == R.id.bt_action_like) {
			if (currentCategory != modeSearchCode || currentCategory != modeCameraCode
					|| currentCategory != modeGalleryCode) {
				toggleLike();
			}
		} else if (targetId == R.id.btMoreIcon) {
			BaseApplication.sendEvent(this, "menu", "more icon");
			if (iconPackLayout.getVisibility() == View.VISIBLE) {
				showIconPackPanel(true);
			} else {
				showIconPackPanel(false);
			}
		} else if (targetId == R.id.txtAboutIcon || targetId == R.id.txtAbout) {
			BaseApplication.sendEvent(this, "menu", "about");
			Intent intent = new Intent(this, AboutMakethemeActivity.class);
			startActivity(intent);
		} else if (targetId == R.id.txtRating || targetId == R.id.txtRatingIcon) {
			BaseApplication.sendEvent(this, "menu", "rating");
			RateDialog rateDialog = new RateDialog(this,
					R.string.rating_description_theme);
			rateDialog.setCanceledOnTouchOutside(true);

			// The dialog is not shown on a finishing activity, and the "prompt shown" flag is
			// saved only when it is actually shown.
			if (!isFinishing()) {
				rateDialog.show();
				MakeThemePrefs.setShowRatingApplied(this, true);
			}
		} else if (targetId == R.id.txtTryNetwork) {
			tryNetworkText.setVisibility(View.GONE);
			contentPager.setVisibility(View.VISIBLE);
			// With a network the first page is loaded. Without one, LoadCurrentPageRunnable is
			// posted instead.
			if (NetworkUtil.isNetworkAvailable(this)) {
				uiHandler.post(new LoadFirstPageRunnable(this));
			} else {
				uiHandler.post(new LoadCurrentPageRunnable(this));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// This height, measured from the wallpaper panel, is also used as the slide distance for
		// the icon-pack panel.
		int height = (int) getViewHeight(wallpaperLayout);
		// At most one panel closes per back press, checked in the order wallpaper, icon pack,
		// icon. Only when none is open does back count toward exiting.
		if (wallpaperLayout.getVisibility() == View.VISIBLE) {
			ViewAnimations.slideViewsBack(wallpaperLayout,
					contentView, height);
			iconMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			wallpaperMenuButton.setSelected(false);
			iconMenuButton.setSelected(false);
			updateBottomPadding();
		} else if (iconPackLayout.getVisibility() == View.VISIBLE) {
			ViewAnimations.slideViewsBack(iconPackLayout,
					contentView, height);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			iconMenuButton.setVisibility(View.VISIBLE);
			wallpaperMenuButton.setSelected(false);
			iconMenuButton.setSelected(false);
			contentPager.enableSwipe();
			updateBottomPadding();
		} else if (iconContentView.getVisibility() == View.VISIBLE) {
			// For the icon panel the slide distance is the cached height in iconPanelHeight, not the
			// current view height.
			height = iconPanelHeight;
			ViewAnimations.slideViewsBack(iconContentView,
					contentView, height);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			iconMenuButton.setVisibility(View.VISIBLE);
			wallpaperMenuButton.setSelected(false);
			iconMenuButton.setSelected(false);
			contentPager.enableSwipe();
			updateBottomPadding();
		} else {
			if (backExitEnabled) {
				// Second press within the window: the image cache clear task is started before the
				// activity finishes.
				if (backPressedOnce) {
					new GlideCacheClearTask(this).execute();
					super.onBackPressed();
					return;
				}
				this.backPressedOnce = true;
				Toast.makeText(this,
						getResources().getString(R.string.back_exit_app),
						Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new FlagResetRunnable(this), 2000L);
			}
		}
	}

	float getViewHeight(View v) {
		// Returns the current laid-out height, which is 0 before the view's first layout.
		return v.getHeight();
	}

	/**
	 * The category load is posted 150 ms later, using LoadThemePageRunnable with a network and
	 * LoadThemeRunnable without one. The index of the matching menu item is stored, the last match
	 * winning. An unknown id leaves wallpaperMenuIndex unchanged.
	 */
	private void selectMenuById(int id) {
		// hide Try network view
		if (tryNetworkText != null) {
			tryNetworkText.setVisibility(View.GONE);
		}
		if (NetworkUtil.isNetworkAvailable(this)) {
			uiHandler.postDelayed(
				new LoadThemePageRunnable(this, id),
				150L
			);
		} else {
			uiHandler.postDelayed(
				new LoadThemeRunnable(this, id),
				150L
			);
		}

		int count = menuItems.size();
		for (int i = 0; i < count; ++i) {
			if (menuItems.get(i).getId() == id) {
				wallpaperMenuIndex = i;
			}
		}
	}

	/**
	 * true collapses the icon panel and false opens it. Either way the wallpaper and icon-pack
	 * panels end up hidden.
	 */
	private void showIconPanel(boolean isExpanded) {
		if (isExpanded) {
			int h = iconPanelHeight;
			ViewAnimations.slideViewsBack(iconContentView,
					contentView, h);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			updateBottomPadding();
		} else {
			iconContentView.setVisibility(View.VISIBLE);
			// the panel height is not known before its first layout
			if (iconPanelHeight == 0) {
				ViewTreeObserver vto = iconContentView.getViewTreeObserver();
				if (null != vto && vto.isAlive()) {
					vto.addOnGlobalLayoutListener(new ThemeLayoutListener(
							this,
							vto));
				}
			} else {
				ViewAnimations.slideViews(iconContentView,
						contentView, iconPanelHeight);
			}

			if (iconGridLayout.getVisibility() != View.VISIBLE) {
				iconGridContainer.setVisibility(View.VISIBLE);
				iconGridLayout.setVisibility(View.VISIBLE);
				ViewAnimations.fadeIn(iconGridLayout);
			}
			wallpaperMenuButton.setVisibility(View.INVISIBLE);
			// The navigation bar height is re-read each time the panel opens, so
			// updateBottomPadding uses a current value when it closes.
			navigationBarHeight = getNavigationBarHeight();
			appBarView.setPadding(0, 0, 0, 5);
		}
		iconMenuButton.setVisibility(View.VISIBLE);
		saveThemeButton.setVisibility(View.VISIBLE);
		iconPackLayout.setVisibility(View.INVISIBLE);
		wallpaperLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * The slide distance is read before the panel is made visible, so it is 0 if the panel has
	 * never been laid out.
	 */
	private void showWallpaperPanel(boolean isExpanded) {
		int h = (int) getViewHeight(wallpaperLayout);
		if (isExpanded) {
			ViewAnimations.slideViewsBack(wallpaperLayout,
					contentView, h);
			iconMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			updateBottomPadding();
		} else {
			// While the wallpaper menu is open, the icon and save buttons are hidden, so only the
			// wallpaper button can close it.
			iconMenuButton.setVisibility(View.INVISIBLE);
			saveThemeButton.setVisibility(View.INVISIBLE);
			wallpaperLayout.setVisibility(View.VISIBLE);
			ViewAnimations.slideViews(wallpaperLayout,
					contentView, h);
			wallpaperMenuRecycler.scrollToPosition(wallpaperMenuIndex);
			appBarView.setPadding(0, 0, 0, 5);
		}
		iconContentView.setVisibility(View.GONE);
		iconPackLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Does nothing if the icon-pack layout is missing. Otherwise it mirrors showWallpaperPanel,
	 * scrolling the icon menu to iconMenuIndex when opening.
	 */
	private void showIconPackPanel(boolean isExpanded) {
		if (iconPackLayout != null) {
			int h = (int) getViewHeight(iconPackLayout);
			if (isExpanded) {
				ViewAnimations.slideViewsBack(iconPackLayout,
						contentView, h);
				saveThemeButton.setVisibility(View.VISIBLE);
				wallpaperMenuButton.setVisibility(View.VISIBLE);
				updateBottomPadding();
			} else {
				wallpaperMenuButton.setVisibility(View.INVISIBLE);
				saveThemeButton.setVisibility(View.INVISIBLE);
				iconPackLayout.setVisibility(View.VISIBLE);
				ViewAnimations.slideViews(iconPackLayout,
						contentView, h);
				iconMenuRecycler.scrollToPosition(iconMenuIndex);
				appBarView.setPadding(0, 0, 0, 5);
			}
			iconMenuButton.setVisibility(View.VISIBLE);
			iconContentView.setVisibility(View.GONE);
			wallpaperLayout.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * The interstitial is shown only after it has finished loading, so a call before then is a
	 * no-op.
	 */
	final void runFullBannerPause() {
		if (fullBannerAd != null && fullBannerAd.isLoaded()) {
			fullBannerAd.show();
		}
	}

	final void loadFullBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		if (fullBannerAd != null) {
			fullBannerAd.loadAd(adRequest);
		}
	}

	/**
	 * Must run before the rest of onCreate, since the adapters, listeners and padding set there
	 * use the views found here, including contentPager and the two menu recyclers.
	 */
	private void initViews() {
		contentView = findViewById(R.id.content);
		thumbView = findViewById(R.id.vThumb);
		iconPackLayout = findViewById(R.id.layout_icon_pack);
		wallpaperLayout = findViewById(R.id.layout_wallpaper);
		appBarView = findViewById(R.id.appbar);
		gridActionView = findViewById(R.id.vAction_Grid);
		gridActionView.setOnClickListener(this);
		likeActionView = findViewById(R.id.vAction_Like);
		likeActionView.setOnClickListener(this);
		gridActionButton = (ImageButton) findViewById(R.id.bt_action_grid);
		gridActionButton.setOnClickListener(this);
		likeButton = (ImageButton) findViewById(R.id.bt_action_like);
		likeButton.setOnClickListener(this);
		appBarView.setOnClickListener(this);

		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		wallpaperMenuButton = (ImageButton) findViewById(R.id.bt_menu_wallpaper);
		iconMenuButton = (ImageButton) findViewById(R.id.bt_menu_icon);
		saveThemeButton = (ButtonSaveTheme) findViewById(R.id.bt_save_theme);
		iconContentView = findViewById(R.id.icon_content);

		wallpaperMenuButton.setOnClickListener(this);
		iconMenuButton.setOnClickListener(this);
		saveThemeButton.setListener(themeSaveListener);

		moreIconText = (RTextView) findViewById(R.id.btMoreIcon);
		moreIconText.setOnClickListener(this);
		recommendText = (RTextView) findViewById(R.id.txtRecommend);

		aboutButton = (ImageButton) findViewById(R.id.txtAbout);
		aboutButton.setOnClickListener(this);
		aboutIconButton = (ImageButton) findViewById(R.id.txtAboutIcon);
		aboutIconButton.setOnClickListener(this);
		ratingButton = (ImageButton) findViewById(R.id.txtRating);
		ratingButton.setOnClickListener(this);
		ratingIconButton = (ImageButton) findViewById(R.id.txtRatingIcon);
		ratingIconButton.setOnClickListener(this);
		tryNetworkText = (RTextView) findViewById(R.id.txtTryNetwork);
		tryNetworkText.setOnClickListener(this);

		fragmentHolder = new IconListFragment();
		showFragment(fragmentHolder);

		wallpaperMenuRecycler = (RecyclerView) findViewById(R.id.recycle_menu_wallpaper);
		wallpaperMenuRecycler.setHasFixedSize(true);
		LinearLayoutManager layoutManagerWallpaper = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		wallpaperMenuRecycler.setLayoutManager(layoutManagerWallpaper);

		iconMenuRecycler = (RecyclerView) findViewById(R.id.recycle_menu_icon);
		iconMenuRecycler.setHasFixedSize(true);
		LinearLayoutManager layoutManagerIcon = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		iconMenuRecycler.setLayoutManager(layoutManagerIcon);

		iconGridContainer = findViewById(R.id.vGrid);
		iconGridLayout = (GridLayout) findViewById(R.id.gr_icon);
		// Large and extra-large screens get 5 or 6 columns. Other sizes keep the grid's own
		// default configuration.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			iconGridLayout.setGridConfig(
				5,
				4,
				24, 24
			);
		} else if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			iconGridLayout.setGridConfig(
				6,
				4,
				24, 24
			);
		}

		contentPager = (MyViewPager) findViewById(R.id.pager_content);
		contentPager.enableSwipe();
		contentPager.setPageMargin(50);
		contentPager.setPageTransformer(true, new PagerTransformer());

		navigationBarHeight = getNavigationBarHeight();
		// With a navigation bar, the panels and menus are padded by its height so their bottom
		// items are not covered by it.
		if (BaseApplication.hasNavigationBar()) {
			appBarView.setPadding(0, 0, 0, navigationBarHeight + 5);
			iconContentView.setPadding(0, 0, 0, navigationBarHeight);
			iconMenuRecycler.setPadding(0, 0, 0, navigationBarHeight);
			wallpaperMenuRecycler.setPadding(0, 0, 0, navigationBarHeight);
		} else {
			appBarView.setPadding(0, 0, 0, 5);
		}
	}

	private void saveThumbnail() {
		// The thumbnail save is skipped when there is no thumbnail view. Otherwise it runs on the
		// UI thread because it reads view content.
		if (thumbView != null) {
			runOnUiThread(
				new ThumbnailSaveRunner(this)
			);
		}
	}

	void applyWallpaperPath(String key, String path) {
		// A missing, empty or nonexistent path stores an empty wallpaper value, so a file that is
		// gone is never saved as the wallpaper. Both cases still save the thumbnail and deploy the
		// theme with "99".
		if (path == null || path.isEmpty() || !new File(path).exists()) {
			MakeThemePrefs.setWallpaperValue(this, "");
		} else {
			MakeThemePrefs.setWallpaperValue(this, path);
		}
		saveThumbnail();
		if (themeManager != null) {
			themeManager.deployTheme(this, "99");
		}
	}

	void startLoadThread(final String imagePath, final int rotation) {
		// The rotate-and-save work for the image runs on a new background thread, not on the apply
		// thread.
		Thread thread = new Thread(new RotateImageSaveRunnable(this, imagePath, rotation));
		thread.start();
	}

	@Override
	public void onResult(String text) {
		// Callers may be on any thread, so the UI update is posted to the UI thread.
		runOnUiThread(new RefreshCurrentRunnable(this, text));
	}

	final void updateAdVisibility() {
		// Called from onResume, so a change to the ad setting takes effect the next time the
		// screen returns to the foreground.
		if (AdSettings.isEnableAd(getApplicationContext())) {
			adLineView.startAds(this, EgAdAppsContract.egAppsUri);
		} else {
			adLineView.setEnableAd(false);
		}
	}

	@Override
	public void onLoadingChanged(boolean loading) {
		runOnUiThread(new ThemeListUpdater(this, loading));
	}

	/**
	 * Unlike onBackPressed, each panel is checked separately, so one call can close several
	 * panels. The wallpaper panel's height is used for both the wallpaper and icon-pack slides.
	 */
	final void hidePanels() {
		updateBottomPadding();
		wallpaperMenuButton.setSelected(false);
		iconMenuButton.setSelected(false);
		int h = (int) getViewHeight(wallpaperLayout);
		if (wallpaperLayout.getVisibility() == View.VISIBLE) {
			ViewAnimations.slideViewsBack(wallpaperLayout,
					contentView, h);
			iconMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			iconContentView.setVisibility(View.GONE);
		}
		if (iconPackLayout.getVisibility() == View.VISIBLE) {
			ViewAnimations.slideViewsBack(iconPackLayout,
					contentView, h);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			iconMenuButton.setVisibility(View.VISIBLE);
			iconContentView.setVisibility(View.GONE);
		}
		if (iconContentView.getVisibility() == View.VISIBLE) {
			ViewAnimations.slideViewsBack(iconContentView,
					contentView, iconPanelHeight);
			wallpaperMenuButton.setVisibility(View.VISIBLE);
			saveThemeButton.setVisibility(View.VISIBLE);
			iconMenuButton.setVisibility(View.VISIBLE);
			iconContentView.setVisibility(View.GONE);
		}
	}

	/**
	 * Falls back to the category id in defaultMenuId, which onWallpaperItemSelected loads from
	 * preferences before a new pick overwrites them. Only that item is marked visible. If several
	 * items match, the last one gives the index.
	 */
	private void selectDefaultMenu() {
		final int count = menuItems.size();
		for (int i = 0; i < count; ++i) {
			if (menuItems.get(i).getId() == defaultMenuId) {
				wallpaperMenuIndex = i;
			}
		}
		for (MenuItem item : menuItems) {
			if (item.getId() == defaultMenuId) {
				item.setVisible(true);
			} else {
				item.setVisible(false);
			}
		}
		selectMenuById(defaultMenuId);
		currentCategory = defaultMenuId;
		gridActionView.setVisibility(View.VISIBLE);
		likeActionView.setVisibility(View.VISIBLE);
	}

	/**
	 * Saves wallpaper position 1 and shows only the menu item with id 200, the same value as
	 * modeGalleryCode.
	 */
	private void selectModeMenu() {
		MakeThemePrefs.setPositionCategoryWallpaper(this, 1);
		for (MenuItem item : menuItems) {
			if (item.getId() == 200) {
				item.setVisible(true);
			} else {
				item.setVisible(false);
			}
		}
	}

	/**
	 * The fragment is added, not replaced, so each call stacks another fragment in the icon
	 * container.
	 */
	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_icon, fragment);
		transaction.commit();
	}

	public void openCamera(String num) {
		// The photo goes to DCIM/Camera/maketheme_<num>.jpg on external storage, so num "3" gives
		// .../DCIM/Camera/maketheme_3.jpg. The result returns under WALLPAPER_CAPTURE_CODE. If no
		// activity handles the intent, the exception is caught and nothing else happens.
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File storePath = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DCIM/Camera/");
		if (!storePath.exists()) {
			storePath.mkdirs();
		}
		String fileName = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DCIM/Camera/" + "maketheme_" + num
				+ ".jpg";
		File file = new File(fileName);

		try {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			cameraIntent.putExtra("return-data", true);
			startActivityForResult(cameraIntent, WALLPAPER_CAPTURE_CODE);
		} catch (ActivityNotFoundException e) {
		}
	}

	@SuppressLint("DefaultLocale")
	public void saveCameraImage(String num) {
		String imageName = "maketheme_" + num;
		ContentValues cv = new ContentValues();
		cv.put(Images.ImageColumns.TITLE, "maketheme");
		cv.put(Images.ImageColumns.DISPLAY_NAME, imageName);
		cv.put(Images.ImageColumns.DESCRIPTION, "createTheme");
		cv.put(Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
		cv.put(Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
		cv.put(Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis());
		cv.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DCIM/Camera/" + imageName + ".jpg";
		File f = new File(path);
		if (f.exists()) {
			File parent = f.getParentFile();
			String parentString = parent.toString().toLowerCase();
			String parentName = parent.getName().toLowerCase();
			cv.put(Images.ImageColumns.BUCKET_ID, parentString.hashCode());
			cv.put(Images.ImageColumns.BUCKET_DISPLAY_NAME, parentName);
			cv.put(Images.ImageColumns.SIZE, f.length());
			cv.put("_data", path);
			ContentResolver cr = getContentResolver();
			if (f.length() > 0) {
				cr.insert(Images.Media.EXTERNAL_CONTENT_URI, cv);
			}
		}
	}

	public void showLoading() {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the index of the item with the given id; when several match, the last wins. For the
	 * camera mode id, the index stored is that of the item after it, so an item must follow it.
	 * The grid and like actions are hidden for the camera, gallery and search modes.
	 */
	public void selectMenuItem(int id) {
		int count = menuItems.size();
		for (int i = 0; i < count; ++i) {
			if (id == modeCameraCode) {
				// for the camera mode the item after it is selected
				if (menuItems.get(i).getId() == modeCameraCode) {
					menuItems.get(i + 1).setVisible(true);
					wallpaperMenuIndex = i + 1;
				} else {
					menuItems.get(i).setVisible(false);
				}
			} else if (menuItems.get(i).getId() == id) {
				menuItems.get(i).setVisible(true);
				wallpaperMenuIndex = i;
			} else {
				menuItems.get(i).setVisible(false);
			}
		}
		MakeThemePrefs.setPositionCategoryWallpaper(this, wallpaperMenuIndex);
		if (id == modeCameraCode || id == modeGalleryCode
				|| id == modeSearchCode) {
			gridActionView.setVisibility(View.INVISIBLE);
			likeActionView.setVisibility(View.INVISIBLE);
		} else {
			gridActionView.setVisibility(View.VISIBLE);
			likeActionView.setVisibility(View.VISIBLE);
		}

		wallpaperMenuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onWallpaperItemSelected(int id, int position) {
		// The item name is read and logged only when the position is inside menuItems. An
		// out-of-range position leaves the name empty but the pick is still handled.
		loadStep = 1;
		String target = "";
		if (position < menuItems.size()) {
			target = menuItems.get(position).getName();
			currentWallpaperName = target;
			BaseApplication.sendEvent(this, "get Wallpaper", id + "***" + target);
		}
		tryNetworkText
				.setText(getResources().getString(R.string.try_network));
		// Read before the default case below saves the new id, so it holds the previously saved
		// category, which selectDefaultMenu uses as a fallback.
		defaultMenuId = MakeThemePrefs.getCategoryWallpaperId(this);
		MakeThemePrefs.setPositionWallpaper(this, 0);
		currentCategory = id;
		// Special modes post their handler 150 ms later. Only an ordinary category clears the
		// pager and is saved as the category. Favorites sets currentCategory without saving it.
		switch (id) {
			case modeSearchCode:
				tryNetworkText.setVisibility(View.GONE);
				themeManager.getThemes().clear();
				if (wallpaperPagerAdapter != null) {
					wallpaperPagerAdapter.notifyDataSetChanged();
				}
				uiHandler.postDelayed(new OpenSearchRunnable(this), 150L);
				break;
			case modeCameraCode:
				uiHandler.postDelayed(new NewThemeRunnable(this), 150L);
				break;
			case modeGalleryCode:
				uiHandler.postDelayed(new ShowGalleryRunnable(this), 150L);
				break;
			case modeFavoriteCode:
				uiHandler.postDelayed(new ResetThemeRunnable(this), 150L);
				break;
			default:
				themeManager.getThemes().clear();
				if (wallpaperPagerAdapter != null) {
					wallpaperPagerAdapter.notifyDataSetChanged();
				}
				MakeThemePrefs.setCategoryWallpaperId(this, id);
				selectMenuById(id);
				break;
		}
		// Every pick ends the same way: the wallpaper panel collapses, the item is marked, and a
		// background thread clears the search cache.
		wallpaperMenuButton.setSelected(false);
		tryNetworkText.setVisibility(View.GONE);
		showWallpaperPanel(true);
		selectMenuItem(id);
		new Thread(new ClearSearchCacheRunnable(this)).start();
	}

	@Override
	public void onApplySuccess() {
	}

	@Override
	public void onApplyFailure() {
		if (iconObjects != null) {
			iconObjects.clear();
		}
		iconObjectMap = themeManager.getIconObjects();
		if (iconObjectMap != null) {
			IconManager
					.addWorkSpaceIcons(this, iconObjectMap, iconObjects);
			IconManager.applyAppIconMask(
					iconObjectMap, iconMask);
			IconManager.applyAppIconStyle(
					iconObjectMap, iconStyle);
			runOnUiThread(new RefreshAdapterRunnable(this));
		}
	}

	/**
	 * Handles a pick in the icon menu. It saves the icon category id and its position, collapses
	 * the icon-pack panel, opens the icon panel, and loads that category's icons after 300 ms.
	 */
	@Override
	public void onIconItemSelected(int id, int position) {
		String target = "";
		if (position < iconMenuItems.size()) {
			target = iconMenuItems.get(position)
					.getName();
			BaseApplication.sendEvent(this, "get Icon", id + "***" + target);
		}

		MakeThemePrefs.setCategoryIconId(this, id);
		iconMenuButton.setSelected(false);
		showIconPackPanel(true);

		// Every item other than the chosen one is hidden. The chosen item's name becomes the
		// title, and its position is saved so the menu reopens there.
		int count = iconMenuItems.size();
		for (int i = 0; i < count; ++i) {
			if (iconMenuItems.get(i).getId() == id) {
				iconMenuItems.get(i).setVisible(true);
				target = iconMenuItems.get(i).getName();
				recommendText.setText(target);
				currentTitle = target;
				iconMenuIndex = i;
				MakeThemePrefs.setPositionCategoryIcon(
						this,
						iconMenuIndex
				);
			} else {
				iconMenuItems.get(i).setVisible(false);
			}
		}
		iconMenuAdapter.notifyDataSetChanged();

		showIconPanel(false);
		// The icon load is posted 300 ms later, after the panel switch above has started.
		uiHandler.postDelayed(new LoadIconPageRunnable(this, id), 300L);

	}

	@Override
	public void onLoadStarted() {
		// Posted to the UI thread, as load callbacks may come from a background thread.
		runOnUiThread(new EmptyRunnable(this));
	}

	@Override
	public void onLoadFinished() {
		// The placeholder grid is faded out once loading ends. An empty pager swaps to the
		// try-network text and resets the save button.
		if (iconGridLayout.getVisibility() == View.VISIBLE) {
			ViewAnimations.fadeOut(iconGridLayout);
			iconGridContainer.setVisibility(View.GONE);
		}

		if (wallpaperPagerAdapter != null
				&& wallpaperPagerAdapter.getCount() == 0) {
			saveThemeButton.setNormal();
			contentPager.setVisibility(View.GONE);
			tryNetworkText.setVisibility(View.VISIBLE);
		}

		if (fragmentHolder != null) {
			fragmentHolder.resetIcons();
		}
	}

	/**
	 * Shows the placeholder grid and "loading" title, then queues refreshRunnable on the apply
	 * thread. Removing any pending copy first makes repeated calls collapse into one pending
	 * refresh.
	 */
	public void refreshIconGrid() {
		recommendText.setText(getString(R.string.loading));
		fragmentHolder.setEditMode(false);
		if (iconGridLayout.getVisibility() != View.VISIBLE) {
			iconGridContainer.setVisibility(View.VISIBLE);
			iconGridLayout.setVisibility(View.VISIBLE);
			ViewAnimations.fadeIn(iconGridLayout);
		}
		System.gc();
		applyHandler.removeCallbacks(refreshRunnable);
		runOnApplyThread(refreshRunnable);
	}

	@Override
	protected void onStart() {
		// Registered on every start to match the unregister in onStop.
		super.onStart();
		if (exitReceiver != null) {
			IntentFilter filter = new IntentFilter("android.intent.action.CLOSE");
			registerReceiver(exitReceiver, filter);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (exitReceiver != null) {
			unregisterReceiver(exitReceiver);
		}
		if (adLineView != null) {
			adLineView.stopRefresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateAdVisibility();
		hideLoading();
		if (needsThemeReload) {
			if (themeSettings != null && themeSettings.shareClicked) {
				if (!ThemeManager.isLauncherCompatible(this)) {
					needsThemeReload = false;
					ThemeManager.applyWallpaperWithCallback(this);
				} else {
					ThemeManager.extractInBackground(this, themeTag);
				}
				MakeThemePrefs.setFirstApplied(this, true);
			}
		}
	}
}
