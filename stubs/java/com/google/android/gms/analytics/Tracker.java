/* Stand-in for Google Analytics (an analytics service, not rebuilt): a tracker that sends nothing. */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void setScreenName(String screenName) {
    }

    /**
     * Sends nothing here; the library's Tracker dispatches the hit to Analytics.
     */
    public void send(Map<String, String> hit) {
    }
}
