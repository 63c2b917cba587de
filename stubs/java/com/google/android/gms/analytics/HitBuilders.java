/* Stand-in for Google Analytics (an analytics service, not rebuilt): builds the hit maps that the stand-in Tracker drops. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            return new HashMap<String, String>();
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder setCategory(String category) {
            // Kept under plain keys here; the library stores hit fields under its own parameter
            // keys and also sets the hit type.
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
