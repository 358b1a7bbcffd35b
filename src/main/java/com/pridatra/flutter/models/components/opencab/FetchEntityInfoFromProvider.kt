/*
 * Contract returning a payload string from a provider app, or null.
 */
package com.pridatra.flutter.models.components.opencab

interface FetchEntityInfoFromProvider {
    fun getEntityInfoPayloadFromProviderApp(): String?
}
