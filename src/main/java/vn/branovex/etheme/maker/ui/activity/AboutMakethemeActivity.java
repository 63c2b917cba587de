/*
 * Shows the about screen: the installed version name, links to a website, email, a social page and
 * the store listing, an update button, and a switch that turns in-app adverts on or off. onCreate
 * inflates the layout before setupToolbar looks up and wires the views, so the lookups find them.
 * All taps go through one onClick. The advert setting lives in AdSettings, and advertEnabled
 * mirrors it so one toggle can flip it, save it and redraw the icon.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import egame.libs.mail.EmailUtil;
import egame.vn.eadvertlibs.helper.AdSettings;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.base.MakerApplication;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.view.RTextView;

public class AboutMakethemeActivity extends BaseActivity implements
		View.OnClickListener {

	private RTextView versionText;
	private View webButton;
	private View emailButton;
	private View updateButton;
	private View googlePlayButton;
	private RTextView facebookText;
	private ImageView advertStateIcon;
	private View advertSettingButton;
	private boolean advertEnabled;

	/**
	 * Returns the versionName the package manager holds for this app, or an empty string when the
	 * context is null or the package lookup fails.
	 */
	public static String getAppVersion(Context context) {
		if (context == null) {
			return "";
		}

		String version = "";

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}
	
	/**
	 * Only the icon shows the state; the caller keeps advertEnabled and AdSettings in step.
	 */
	private void updateAdvertIcon(boolean enabled){
		if(enabled)
			advertStateIcon.setImageResource(R.drawable.btn_toggle_on);
		else advertStateIcon.setImageResource(R.drawable.btn_toggle_off);
	}

	private void setupToolbar() {
		webButton = findViewById(R.id.ac_web_about);
		emailButton = findViewById(R.id.ac_email_about);
		updateButton = findViewById(R.id.update);
		googlePlayButton = findViewById(R.id.goto_googleplay);
		googlePlayButton.setOnClickListener(this);
		versionText = (RTextView) findViewById(R.id.txtversion_about);
		versionText.setText(getAppVersion(this));
		facebookText = (RTextView) findViewById(R.id.txtLikefacebook);
		webButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		// The update button appears only when the version code saved from the server is greater
		// than the installed one: a saved 12 against an installed 11 shows it, and an equal 12
		// hides it.
		if (MakeThemePrefs.getVersionServer(this) > BaseApplication
				.getVersionCode()) {
			updateButton.setVisibility(View.VISIBLE);
		} else {
			updateButton.setVisibility(View.GONE);
		}
		facebookText.setOnClickListener(this);
		//advert setting
		advertSettingButton	= findViewById(R.id.ac_advert_setting);
		advertStateIcon = (ImageView)findViewById(R.id.about_setting_advert_state);
		advertSettingButton.setOnClickListener(this);
		advertEnabled = AdSettings
				.isEnableAd(getApplicationContext());
		updateAdvertIcon(advertEnabled);
	}
	
	private void toggleAdvert(){
		// The field is flipped first, then saved and drawn, so the stored setting, the field and
		// the icon all end on the same value.
		advertEnabled =!advertEnabled;
		AdSettings.setEnableAd(getApplicationContext(), advertEnabled);
		updateAdvertIcon(advertEnabled);
	}

	@Override
	public void onClick(View v) {

		// Views are matched by id, except the advert row, which is matched by the reference kept
		// in setupToolbar.
		if (v.getId() == R.id.ac_web_about) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://maker-site.example/")));
		} else if (v.getId() == R.id.ac_email_about) {
			EmailUtil.sendEmail(this);
		} else if (v.getId() == R.id.txtLikefacebook) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://www.facebook.com/sample.page")));

		} else if (v.getId() == R.id.goto_googleplay) {
			try {
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// market scheme, and the catch then opens the web listing.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=vn.branovex.etheme.maker")));
			} catch (ActivityNotFoundException e) {
				// Without a store app, the store's web page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=vn.branovex.etheme.maker")));
			}

		} else if (v ==  advertSettingButton) {
			toggleAdvert();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_maketheme);
		// getSupportActionBar relies on the toolbar that BaseActivity.setContentView installs, so
		// these calls must follow setContentView.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_actionbar_back);
		setupToolbar();
		MakerApplication.sendScreenView(this.getApplication(), getClass()
				.getName());
		loadAdView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home goes back, and the item is still passed on to the superclass, whose result is
			// returned.
			super.onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
