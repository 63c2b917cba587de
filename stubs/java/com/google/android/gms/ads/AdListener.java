/* Stand-in for Google Play services ads (an ad service, not rebuilt): the listener of an ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
