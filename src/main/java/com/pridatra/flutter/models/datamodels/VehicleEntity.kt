/*
 * Vehicle id with an optional externalId, which is null unless passed.
 */
package com.pridatra.flutter.models.datamodels

import com.pridatra.flutter.extensions.toJsonString
import com.google.gson.GsonBuilder

data class VehicleEntity(
    val id: String,
    val externalId: String? = null
) {
    /**
     * Replaces the generated toString by delegating to toJsonString on a new GsonBuilder.
     */
    override fun toString(): String = GsonBuilder().toJsonString(this)
}
