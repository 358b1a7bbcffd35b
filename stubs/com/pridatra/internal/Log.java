// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.internal.Log.
package com.pridatra.internal;

/**
 * The SDK's logging: warnings go to logcat with the place they come from.
 */
public final class Log {
    private static final String TAG = "PridatraDrive";

    private Log() {
    }

    public static void warn(String where, String message) {
        android.util.Log.w(TAG, where + ": " + message);
    }
}
