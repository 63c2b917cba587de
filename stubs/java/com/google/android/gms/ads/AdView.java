/* Stand-in for Google Play services ads (an ad service, not rebuilt): an empty banner view that shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here, unlike the library's AdView, which fetches a banner and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
