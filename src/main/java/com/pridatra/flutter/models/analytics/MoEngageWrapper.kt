/*
 * Narrow MoEngage interface, so AnalyticsImpl depends on these four calls and not on the SDK.
 */
package com.pridatra.flutter.models.analytics

interface MoEngageWrapper {
    fun logIdentification(loginId: String)
    fun resetIdentity()
    fun updateUserProperties(properties: Map<String, String>)
    fun logEvent(eventName: String, properties: Map<String, String>)
}
