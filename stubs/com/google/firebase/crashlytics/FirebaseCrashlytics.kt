// Stand-in for Firebase Crashlytics (a crash-reporting service, not served): com.google.firebase.crashlytics.FirebaseCrashlytics.
// Records what it is given to logcat; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * Made with no arguments (AnalyticsModule keeps one per application).
 */
class FirebaseCrashlytics {

    fun setUserId(identifier: String) {
        Log.i(TAG, "setUserId $identifier")
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "setCustomKey $key=$value")
    }

    private companion object {
        const val TAG = "FirebaseCrashlytics"
    }
}
