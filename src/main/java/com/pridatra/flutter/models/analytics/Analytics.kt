/*
 * Declares the analytics operations: identifying a user, setting user properties, logging named
 * events with optional string properties, and clearing the identity.
 */
package com.pridatra.flutter.models.analytics

interface Analytics {
    fun logIdentification(loginId: String)
    fun logCrashlyticsIdentification(loginId: String)
    fun updateUserProperties(properties: Map<String, String>)
    fun updateUserCrashlyticsProperties(properties: Map<String, String>)
    fun logEvent(eventName: String, properties: Map<String, String>? = null)
    fun resetIdentity()
}
