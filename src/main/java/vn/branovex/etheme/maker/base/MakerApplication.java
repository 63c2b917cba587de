package vn.branovex.etheme.maker.base;

import android.util.DisplayMetrics;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.l;

/**
 * instance holds the latest application object and is set in both the constructor and onCreate.
 */
public class MakerApplication extends BaseApplication {
   protected static MakerApplication instance;
   private DisplayMetrics displayMetrics = null;

   public MakerApplication() {
      instance = this;
   }

   /**
    * Same lazy per-key caching as the base class, but with a different property id, so every
    * tracker here reports to that id.
    */
   @Override
   synchronized l getTracker(TrackerKey trackerKey) {
      if(!this.trackers.containsKey(trackerKey)) {
         f analytics = f.a(this);
          analytics.a(1800);
         l tracker = analytics.a("UA-00000000-2");
         this.trackers.put(trackerKey, tracker);
      }

      return (l)this.trackers.get(trackerKey);
   }

   public void onCreate() {
      super.onCreate();
      
      instance = this;
   }
}
