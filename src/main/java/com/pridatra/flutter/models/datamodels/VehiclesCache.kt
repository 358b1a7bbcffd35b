/*
 * Holds two mutable String-keyed maps, one of VehicleEntity values and one of Int timestamps.
 * Equality and hashCode change whenever either map is mutated.
 */
package com.pridatra.flutter.models.datamodels

import com.pridatra.flutter.extensions.toJsonString
import com.google.gson.GsonBuilder

data class VehiclesCache(
    val recentVehicleMap: MutableMap<String, VehicleEntity>,
    val timestamps: MutableMap<String, Int>
) {
    override fun toString(): String = GsonBuilder().toJsonString(this)
}
