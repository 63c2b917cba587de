/*
 * Base for the app's screens. Whenever content is set, it installs the layout's toolbar as the
 * action bar. It also loads a shared typeface and offers helpers for a lazily built image loader,
 * a banner ad and a short-lived like popup. Subclasses call setContentView first, because the
 * toolbar, ad and view lookups need the inflated layout. On destroy it detaches the registered
 * adapter from the download receiver, and on resume it lets a paused image loader work again.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import egame.libs.image.worker.ImageCacheParams;
import egame.libs.image.worker.ImageLoader;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.listener.DownloadReceiver;
import vn.branovex.etheme.maker.ui.adapter.ThemeIconAdapter;
import egame.launcher.dev.emakerlib.c.FontUtil;

public class BaseActivity extends ActionBarActivity{

	Animation likeAnimation;
	protected Typeface font;
	View popupView;
	private Toolbar toolbar;
	private ThemeIconAdapter listener;
	protected ImageLoader imageLoader;
	protected DownloadReceiver downloadReceiver;

	private void setupToolbar() {
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		}
	}

	public void setListener(ThemeIconAdapter listener) {
		this.listener = listener;
	}

	/**
	 * 
	 * @param isBigImage
	 *            : set true if the image is big
	 * @return the shared image loader, created on first use
	 */
	public ImageLoader loadImageLoader(boolean isBigImage) {
		// The first call builds the loader with a cache named maketheme_thumbs that uses 15
		// percent of memory for its memory cache. Later calls only switch the quality, so the
		// cache settings from the first call stay.
		if (imageLoader == null) {
			ImageCacheParams params = new ImageCacheParams(this,
					"maketheme_thumbs");
			params.setMemoryCachePercent(0.15f);
			int quality = getResources().getInteger(R.integer.image_cache_quality);
			// Big images use the high-quality integer resource in place of the normal one.
			if (isBigImage) {
				quality = getResources().getInteger(
						R.integer.image_cache_hight_quality);
			}
			imageLoader = new ImageLoader(this,quality);
			imageLoader.addCache(getSupportFragmentManager(), params);
			imageLoader.setFadeIn(false);
		}else{
			int quality = getResources().getInteger(R.integer.image_cache_quality);
			if (isBigImage) {
				quality = getResources().getInteger(
						R.integer.image_cache_hight_quality);
			}
			imageLoader.setQuality(quality);
		}
		// This is checked on every call, so a pending clear in MakeThemePrefs empties the cache
		// even when the loader already existed.
		if (MakeThemePrefs.shouldClearCache(this)) {
			imageLoader.clearCache();
		}
		return imageLoader;
	}

	public void loadAdView() {
		// The layout must contain an AdView with id adView, or the cast or the call fails.
		AdView view = (AdView) findViewById(R.id.adView);
		view.loadAd(new AdRequest.Builder().build());
	}

	protected Toolbar findToolbar() {
		// The toolbar is looked up once and cached; a layout without one leaves the field null, so
		// the next call looks again.
		if (toolbar == null) {
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			if (toolbar != null) {
				setSupportActionBar(toolbar);
			}
		}
		return toolbar;
	}

	public ImageLoader getImageLoader() {
		// Uses normal quality, which also sets the shared loader back from high quality.
		return loadImageLoader(false);
	}

	public void showLikePopup() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the view goes straight into the window manager as its
		// own window.
		popupView = inflater.inflate(R.layout.popup_like, null);
		FrameLayout layoutToast = (FrameLayout) popupView
				.findViewById(R.id.layout_toast_overlay);
	    // Full-screen and translucent; FLAG_NOT_FOCUSABLE leaves key input with the activity.
	    WindowManager.LayoutParams params = new WindowManager.LayoutParams(    
	            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,    
	            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,    
	            PixelFormat.TRANSLUCENT);  
	    params.gravity = Gravity.CENTER;
		wm.addView(popupView, params);
		likeAnimation = AnimationUtils.loadAnimation(this, R.anim.boong_like);
		layoutToast.startAnimation(likeAnimation);
		// After 500 ms, a WindowViewRemover built with this activity and the window manager runs
		// on this thread's looper.
		new Handler().postDelayed(new WindowViewRemover(this,wm), 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupToolbar();
		font = FontUtil.getTypeface(this, "vn.evui.launcher.font.ev_0");

	}

	@Override
	protected void onDestroy() {
		if (downloadReceiver != null) {
			// Removes the adapter given to setListener, so the receiver keeps no reference to it
			// after this screen goes.
			downloadReceiver.removeListener(listener);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (imageLoader != null)
		imageLoader.setPauseWork(false);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every subclass that sets a layout by resource id gets its toolbar found and installed
		// here.
		findToolbar();
	}
}
