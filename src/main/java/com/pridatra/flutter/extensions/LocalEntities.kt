/*
 * Keeps each driver's most recently selected vehicle in LocalStorage as a VehiclesCache under
 * "flutter.recent_vehicle_id". The cache is keyed by driver id and holds a timestamp for each
 * driver. updateVehicleForCurrentDriver needs a stored driver entity to find its key.
 * getEntityInfoFromLocalStorage gathers the server URL, credential, driver and that driver's
 * vehicle into one map. It returns null when the credential, driver or vehicle is missing or the
 * JSON is malformed.
 */
package com.pridatra.flutter.extensions

import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.models.datamodels.Credential
import com.pridatra.flutter.models.datamodels.DriverEntity
import com.pridatra.flutter.models.datamodels.VehicleEntity
import com.pridatra.flutter.models.datamodels.VehiclesCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.util.HashMap
import java.util.LinkedHashMap

@Throws(Exception::class)
fun LocalStorage.updateVehicleForCurrentDriver(vehicleEntity: Map<String, Any>) {
    // Throws before touching the cache when no driver entity is stored, because the driver id is
    // the cache key.
    val currentDriverEntityMap =
        Gson().toMap(getString("flutter.driver_entity", null))
            ?: throw Exception("Driver Entity is null, Can't store a vehicle without a driver ")

    (Gson().fromJson(
        getString(
            "flutter.recent_vehicle_id",
            null
        ), VehiclesCache::class.java
    )?.let {
        // When the driver's stored vehicle already has the same id, the function returns without
        // writing anything, so the timestamp is not refreshed.
        if (it.recentVehicleMap[currentDriverEntityMap["id"]]?.id == vehicleEntity["id"]) {
            logger.d(
                logTag,
                "Requested vehicle is already stored as the selected vehicle: ${vehicleEntity["id"]}",
                true
            )
            return
        }
        it
    } ?: VehiclesCache(LinkedHashMap(), LinkedHashMap()))
        .also {

            // Round-trips the map through JSON to build a VehicleEntity. Any earlier vehicle for
            // this driver is replaced.
            it.recentVehicleMap[currentDriverEntityMap["id"].toString()] = Gson().fromJson(
                GsonBuilder().toJsonString(
                    vehicleEntity
                ), VehicleEntity::class.java
            )
            it.timestamps[currentDriverEntityMap["id"].toString()] = host.secondsSinceEpoch()

            setString("flutter.recent_vehicle_id", it.toString())
        }


}

fun LocalStorage.removeSelectedVehicleForDriver(driverId: String) {
    val vehicleEntityCache = Gson().fromJson(
        getString("flutter.recent_vehicle_id", null),
        VehiclesCache::class.java
    )

    // Does nothing when no cache is stored or the driver has no entry. Otherwise the vehicle and
    // its timestamp are removed together.
    if (vehicleEntityCache?.recentVehicleMap?.containsKey(driverId) == true) {

        vehicleEntityCache.recentVehicleMap.remove(driverId)
        vehicleEntityCache.timestamps.remove(driverId)
        setString(
            "flutter.recent_vehicle_id",
            GsonBuilder().toJsonString(vehicleEntityCache)
        )
        logger.d(logTag, "did remove the vehicle from local storage for driver: $driverId", true)

    }

}

fun LocalStorage.getVehicleForDriver(driverId: String): VehicleEntity? {
    Gson().fromJson(
        getString("flutter.recent_vehicle_id", null),
        VehiclesCache::class.java
    )?.let {
        // Returns null both when no cache is stored and when the driver has no entry.
        return it.recentVehicleMap.get(driverId)
    }
    return null
}

fun LocalStorage.getEntityInfoFromLocalStorage(): MutableMap<String, Any>? {
    val entityMap = HashMap<String, Any>()
    try {

        // The server URL is optional; a missing value just leaves the key out of the map.
        getString("flutter.drive_server_url", null)?.let {
            entityMap["serverUrl"] = it
        }

        // A missing credential ends in a NullPointerException below
        Gson().fromJson(getString("flutter.credential", null), Credential::class.java)
            .also {
                entityMap["credential"] = mapOf(
                    "id" to it.id,
                    "token" to it.token
                )
            }

        // Without a stored vehicle for the driver nothing is returned
        Gson().fromJson(getString("flutter.driver_entity", null), DriverEntity::class.java)
            .also {
                entityMap["driver"] = mapOf(
                    "id" to it.id,
                    "externalId" to it.externalId
                )
                // The driver's id is used as the cache key for the vehicle lookup.
                getVehicleForDriver(it.id)?.also { vehicle ->
                    entityMap["vehicle"] = mapOf(
                        "id" to vehicle.id,
                        "externalId" to vehicle.externalId
                    )
                } ?: run {
                    // Returns null from the whole function and discards the partly filled map.
                    return null
                }
            }

    } catch (exce: JsonSyntaxException) {

        logger.e(logTag, "Failed to restore cached information due to JSON syntax error", true)
        return null

    } catch (exce: NullPointerException) {

        logger.e(
            logTag,
            "Failed to restore cached information due to a null value",
            true
        )
        return null

    }
    return entityMap
}
