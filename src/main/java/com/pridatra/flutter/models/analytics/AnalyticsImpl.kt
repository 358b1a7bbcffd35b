/*
 * Sends each Analytics call to Firebase Analytics, Segment, Crashlytics and the MoEngage wrapper.
 * Plain string maps are converted into each library's own container, such as a Bundle for Firebase
 * and Properties for Segment. Identification and reset reach all four services. The
 * Crashlytics-only methods are also called from the general ones, so Crashlytics receives the same
 * user ID and property keys as the other services.
 */
package com.pridatra.flutter.models.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.Properties
import javax.inject.Inject

class AnalyticsImpl @Inject constructor(
  private val fbAnalytics: FirebaseAnalytics,
  private val segment: com.segment.analytics.Analytics,
  private val crashlytics: FirebaseCrashlytics,
  private val moEngage: MoEngageWrapper
) : Analytics {

  override fun logIdentification(loginId: String) {
    fbAnalytics.setUserId(loginId)
    logCrashlyticsIdentification(loginId)
    segment.identify(loginId)
    moEngage.logIdentification(loginId)
  }

  override fun logCrashlyticsIdentification(loginId: String) {
    crashlytics.setUserId(loginId)
  }

  override fun updateUserProperties(properties: Map<String, String>) {
    val props = Properties()
    properties.forEach {
      fbAnalytics.setUserProperty(it.key, it.value)
      props.putValue(it.key, it.value)
    }
    // The properties also become Crashlytics custom keys, and they reach Segment as a single
    // "user_attribute_update" track event.
    updateUserCrashlyticsProperties(properties)
    segment.track("user_attribute_update", props)
    moEngage.updateUserProperties(properties)
  }

  override fun updateUserCrashlyticsProperties(properties: Map<String, String>) {
    properties.forEach {
      crashlytics.setCustomKey(it.key, it.value)
    }
  }

  override fun logEvent(eventName: String, properties: Map<String, String>?) {
    val bundle = Bundle()
    val props = Properties()
    // A null map gives an empty Bundle and empty Properties, and MoEngage, whose interface takes
    // no null, receives an empty map, so the event is still logged everywhere.
    properties?.forEach {
      bundle.putString(it.key, it.value)
      props.putValue(it.key, it.value)
    }

    fbAnalytics.logEvent(eventName, bundle)
    segment.track(eventName, props)
    moEngage.logEvent(eventName, properties ?: mapOf())
  }

  override fun resetIdentity() {
    fbAnalytics.resetAnalyticsData()
    crashlytics.setUserId("")
    segment.reset()
    moEngage.resetIdentity()
  }
}
