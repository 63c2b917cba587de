/* Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt): nothing to initialise. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Empty here, unlike the SDK's sdkInitialize, which sets the SDK up for the given context.
     */
    public static void sdkInitialize(Context context) {
    }
}
