/*
 * Application base that measures the device once at startup and hands out Google Analytics
 * trackers cached per TrackerKey. onCreate stores navigation-bar presence, density and its 1-to-3
 * scale, package version, icon size, large-screen flag and the Android ID in static fields. The
 * static getters read these without a context, so they hold their defaults until onCreate has run.
 * sendScreenView and sendEvent send hits through the APP_TRACKER of the calling component's
 * application.
 */
package vn.branovex.etheme.maker.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.vn.eadvertlibs.AdvertApplication;

import java.util.HashMap;

public class BaseApplication extends AdvertApplication {
   private static boolean hasHomeKey = false;
   private static boolean hasNavigationBar = false;
   private static int iconSize;
   private static boolean isLargeScreen;
   private static String androidId = "";
   private static float density;
   private static int densityScale;
   private static int versionCode;
   private static String versionName;
   /**
    * Filled on demand by getTracker, one Tracker per key; MakerApplication's override fills the
    * same map.
    */
   protected HashMap<TrackerKey, Tracker> trackers = new HashMap<>();

   public static void sendScreenView(Application application, String screenName) {
      // The given application must be a BaseApplication, or the cast throws.
      Tracker tracker = ((BaseApplication)application).getTracker(TrackerKey.APP_TRACKER);
      tracker.setScreenName(screenName);
      tracker.send(new HitBuilders.ScreenViewBuilder().build());
   }

   /**
    * Only Activity and Service contexts reach a tracker; any other context, such as the
    * application itself, sends nothing.
    */
   public static void sendEvent(Context context, String category, String action) {
      Tracker tracker = null;
      if (context instanceof Activity) {
         tracker = ((BaseApplication)((Activity)context).getApplication()).getTracker(TrackerKey.APP_TRACKER);
      } else if (context instanceof Service) {
         tracker = ((BaseApplication)((Service)context).getApplication()).getTracker(TrackerKey.APP_TRACKER);
      }

      if (tracker != null) {
         tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
      }
   }

   public static int getDensityScale() {
      return densityScale;
   }

   public static String getAndroidId() {
      return androidId;
   }

   public static int getVersionCode() {
      return versionCode;
   }

   public static boolean hasNavigationBar() {
      return hasNavigationBar;
   }

   /**
    * Synchronized so concurrent callers asking for one key share a single Tracker. The first call
    * per key creates it with a local dispatch period of 1800 seconds. Every key gets its own
    * Tracker, all built from the same tracking id.
    */
   synchronized Tracker getTracker(TrackerKey trackerKey) {
      if (!this.trackers.containsKey(trackerKey)) {
         GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
         analytics.setLocalDispatchPeriod(1800);
         Tracker tracker = analytics.newTracker("UA-00000000-1");
         this.trackers.put(trackerKey, tracker);
      }

      return this.trackers.get(trackerKey);
   }

   public int getNavigationBarHeight() {
      Resources resources = this.getResources();
      // getIdentifier returns 0 when the platform has no such dimension, and the height is then 0.
      int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
   }

   public void onCreate() {
      super.onCreate();
      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      if (AppConfig.isApi19) {
         // Guess whether the device shows a soft navigation bar
         hasNavigationBar = (this.getNavigationBarHeight() + metrics.heightPixels) % 10 == 0;
         if (!hasNavigationBar) {
            hasNavigationBar = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
         }
      }

      hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

      density = metrics.density;

      try {
         // If the package lookup fails, version 0 and name 0.0 are used.
         versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
         versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
         versionCode = 0;
         versionName = "0.0";
      }

      // Density 2.0 and above maps to 3, from 1.5 up to 2.0 maps to 2, and below that to 1; for
      // example, density 1.5 gives 2.
      if (density >= 2.0F) {
         densityScale = 3;
      } else if (density >= 1.5F) {
         densityScale = 2;
      } else {
         densityScale = 1;
      }

      int minSide = Math.min(metrics.widthPixels, metrics.heightPixels);
      int screenSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      // The icon is the shorter side over 6.2, 9.2 or 10.5, e.g. 1080 / 6.2 = 174.2, which rounds
      // to 174.
      switch (screenSize) {
         default:
            iconSize = Math.round(minSide / 6.2F);
            break;
         case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            iconSize = Math.round(minSide / 10.5F);
            break;
         case Configuration.SCREENLAYOUT_SIZE_LARGE:
            iconSize = Math.round(minSide / 9.2F);
            break;
      }

      // Rounds down to a multiple of 4, so 174 becomes 174 - 2 = 172.
      iconSize -= iconSize % 4;
      switch (screenSize) {
         case Configuration.SCREENLAYOUT_SIZE_LARGE:
         case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            isLargeScreen = true;
            // Large and extra-large screens force densityScale to 3 whatever the density,
            // overriding the value chosen above.
            densityScale = 3;
            break;
         default:
            isLargeScreen = false;
            break;
      }

      // Read last, through the application context; getAndroidId returns an empty string until
      // this runs.
      androidId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
   }
}
