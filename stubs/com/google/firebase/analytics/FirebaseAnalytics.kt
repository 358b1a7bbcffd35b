// Stand-in for Firebase Analytics (an analytics service, not served): com.google.firebase.analytics.FirebaseAnalytics.
// Records what it is given to logcat; nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

/**
 * Made with no arguments (AnalyticsModule keeps one per application).
 */
class FirebaseAnalytics {

    fun setUserId(id: String?) {
        Log.i(TAG, "setUserId $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "setUserProperty $name=$value")
    }

    fun logEvent(name: String, params: Bundle?) {
        @Suppress("DEPRECATION")
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Log.i(TAG, "logEvent $name {${values ?: ""}}")
    }

    fun resetAnalyticsData() {
        Log.i(TAG, "resetAnalyticsData")
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
