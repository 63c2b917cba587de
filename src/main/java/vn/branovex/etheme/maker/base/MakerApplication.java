/*
 * Concrete application that records itself in a static instance field, set in both the constructor
 * and onCreate. It overrides getTracker to build its trackers from a different tracking id than
 * BaseApplication, cached in the same inherited map.
 */
package vn.branovex.etheme.maker.base;

import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MakerApplication extends BaseApplication {
   protected static MakerApplication instance;
   private DisplayMetrics displayMetrics = null;

   public MakerApplication() {
      instance = this;
   }

   @Override
   synchronized Tracker getTracker(TrackerKey trackerKey) {
      if(!this.trackers.containsKey(trackerKey)) {
         GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
          analytics.setLocalDispatchPeriod(1800);
         Tracker tracker = analytics.newTracker("UA-00000000-2");
         this.trackers.put(trackerKey, tracker);
      }

      return this.trackers.get(trackerKey);
   }

   public void onCreate() {
      super.onCreate();
      
      instance = this;
   }
}
