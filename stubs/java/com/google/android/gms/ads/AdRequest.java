/* Stand-in for Google Play services ads (an ad service, not rebuilt): an ad request that asks for nothing. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
