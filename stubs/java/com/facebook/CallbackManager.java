/* Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt): the holder of share callbacks. */
package com.facebook;

/**
 * Declares no onActivityResult, unlike the Facebook SDK's CallbackManager, which activity results
 * are passed through.
 */
public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
