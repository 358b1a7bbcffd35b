/*
 * Tests the rules under the broadcast jobs directly, without scheduling any job. ValidationHandler
 * turns a payload into a valid, recoverable or invalid entity, and IdentityChangedHandlerImpl
 * decides whether a payload is new and stores entities. The LocalStorage extensions keep a vehicle
 * cache per driver, and job codes map back to OpenCabJobId. The fields put a LocalStorage and the
 * raw FlutterSharedPreferences over one AppHost, so a value written through one is read back
 * through the other. The handler comes from a created job service, wired as the job uses it.
 */
package com.pridatra.flutter

import android.content.Context
import com.google.gson.Gson
import com.pridatra.flutter.extensions.getEntityInfoFromLocalStorage
import com.pridatra.flutter.extensions.removeSelectedVehicleForDriver
import com.pridatra.flutter.extensions.updateVehicleForCurrentDriver
import com.pridatra.flutter.models.components.opencab.IdentityChangedHandlerImpl
import com.pridatra.flutter.models.components.opencab.InvalidEntity
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJob
import com.pridatra.flutter.models.components.opencab.OpenCabJobId
import com.pridatra.flutter.models.components.opencab.RecoverableEntity
import com.pridatra.flutter.models.components.opencab.ValidEntity
import com.pridatra.flutter.models.components.opencab.ValidationHandler
import com.pridatra.flutter.models.components.opencab.toOpenCabJobId
import com.pridatra.flutter.utils.Logger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules jobs 13-15 rest on: validation, new-payload check, stored entity and vehicle cache, job ids. */
@RunWith(RobolectricTestRunner::class)
class OpenCabRulesTest {

    private val host = AppHost()
    private val logger = Logger(host.app)
    private val storage = LocalStorage(host.app, Host(), Gson(), logger)
    private val prefs = host.app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    private val handler = ValidationHandler(Gson())
    /**
     * Builds the payload JSON from the pairs and validates it with source "open-cab" and trigger
     * "new-login", which come back in the entity's login map.
     */
    private fun validate(vararg fields: Pair<String, String>) =
        handler.validate(JSONObject(mapOf(*fields)).toString(), "open-cab", "new-login", logger)

    private val base = arrayOf("provider" to "eld", "server_url" to "https://example.org",
        "credential_id" to "c", "credential_token" to "t")

    @Test
    fun validationGivesValidRecoverableOrTheFirstFailingCheck() {
        // driver_id with vehicle_id gives a ValidEntity; credential_id and credential_token are
        // regrouped under credential as id and token.
        val valid = validate(*base, "driver_id" to "7", "vehicle_id" to "v1") as ValidEntity
        assertEquals(mapOf("id" to "c", "token" to "t"), valid.entityMap["credential"])
        assertEquals(mapOf("trigger" to "new-login", "source" to "open-cab"), valid.entityMap["login"])
        // external_driver_id with reseller_id and no driver_id is recoverable, and the reseller id
        // becomes reseller.externalId.
        val recoverable = validate(*base, "external_driver_id" to "XD", "vehicle_id" to "v1", "reseller_id" to "R") as RecoverableEntity
        assertEquals(mapOf("externalId" to "R"), recoverable.entityMap["reseller"])
        // The same handler keeps nothing from the payload before
        assertFalse((validate(*base, "driver_id" to "7", "vehicle_id" to "v1") as ValidEntity).entityMap.containsKey("reseller"))

        fun code(result: Any) = (result as InvalidEntity).error.errorcode
        // Codes 100, 101 and 111 stand for no payload, text that is not JSON, and the JSON literal
        // null.
        assertEquals(100, code(handler.validate(null, "s", "t", logger)))
        assertEquals(101, code(handler.validate("not json", "s", "t", logger)))
        assertEquals(111, code(handler.validate("null", "s", "t", logger)))
        // The server URL is checked first, then credential id and token, driver, vehicle, reseller
        assertEquals(102, code(validate("server_url" to "example.org")))
        assertEquals(103, code(validate("server_url" to "https://example.org", "credential_token" to "t")))
        assertEquals(104, code(validate("server_url" to "https://example.org", "credential_id" to "c")))
        // Code 105 means no driver id of either kind, 106 no vehicle, and 107 an external driver
        // without a reseller.
        assertEquals(105, code(validate(*base, "vehicle_id" to "v1")))
        assertEquals(106, code(validate(*base, "driver_id" to "7")))
        assertEquals(107, code(validate(*base, "external_driver_id" to "XD", "vehicle_id" to "v1")))
    }

    @Test
    fun aBroadcastIsNewOnlyWhenItsContentDiffers() {
        val handler = identityChangedHandler()
        // With nothing stored, any payload is new; once one is stored, key order and spacing do
        // not matter but a changed value does.
        assertTrue(handler.isNewBroadcast("""{"a":"1","b":"2"}"""))
        storage.setString("flutter.broadcast_payload", """{"a":"1","b":"2"}""")
        assertFalse(handler.isNewBroadcast("""{ "b" : "2", "a" : "1" }"""))
        assertTrue(handler.isNewBroadcast("""{"a":"1","b":"3"}"""))
    }

    @Test
    fun storedEntityKeepsTheDriverAndReplacesOrRemovesTheVehicle() {
        val handler = identityChangedHandler()
        // storeEntityInfo is private, so it is reached by reflection.
        val store = IdentityChangedHandlerImpl::class.java.getDeclaredMethod("storeEntityInfo", Map::class.java)
            .apply { isAccessible = true }
        val entity = mapOf("login" to mapOf("source" to "open-cab", "trigger" to "new-login"), "serverUrl" to "https://example.org",
            "credential" to mapOf("id" to "c", "token" to "t"), "driver" to mapOf("id" to "7", "externalId" to "XD"))
        // Storing with a vehicle writes the driver entity and caches v1 for driver 7.
        store.invoke(handler, entity + ("vehicle" to mapOf("id" to "v1")))
        assertEquals("""{"id":"7","externalId":"XD"}""", prefs.getString("flutter.driver_entity", null))
        assertEquals("v1", storage.getEntityInfoFromLocalStorage()!!["vehicle"].let { (it as Map<*, *>)["id"] })
        // The same driver stored without a vehicle loses its cache entry, which leaves both maps
        // empty.
        store.invoke(handler, entity)
        assertEquals("""{"recentVehicleMap":{},"timestamps":{}}""", prefs.getString("flutter.recent_vehicle_id", null))
        // Without a vehicle for the driver no session can be restored from storage
        assertNull(storage.getEntityInfoFromLocalStorage())
    }

    @Test
    fun vehicleCacheKeepsTheSameVehicleAndNeedsADriver() {
        // With no driver_entity stored the update throws; the message is matched exactly,
        // including its trailing space.
        assertEquals("Driver Entity is null, Can't store a vehicle without a driver ",
            runCatching { storage.updateVehicleForCurrentDriver(mapOf("id" to "v1")) }.exceptionOrNull()?.message)
        storage.setString("flutter.driver_entity", """{"id":"7"}""")
        val cached = """{"recentVehicleMap":{"7":{"id":"v1"},"8":{"id":"v8"}},"timestamps":{"7":1,"8":2}}"""
        storage.setString("flutter.recent_vehicle_id", cached)
        // Storing the vehicle already cached for driver 7 leaves the JSON unchanged, timestamps
        // included.
        storage.updateVehicleForCurrentDriver(mapOf("id" to "v1"))
        assertEquals(cached, prefs.getString("flutter.recent_vehicle_id", null))
        storage.updateVehicleForCurrentDriver(mapOf("id" to "v2"))
        val updated = JSONObject(prefs.getString("flutter.recent_vehicle_id", null)!!)
        assertEquals("v2", updated.getJSONObject("recentVehicleMap").getJSONObject("7").getString("id"))
        // A different vehicle replaces the entry and moves its timestamp past the seeded 1.
        assertTrue(updated.getJSONObject("timestamps").getInt("7") > 1)
        // Removing driver 8 drops it from both maps, so only 7 remains.
        storage.removeSelectedVehicleForDriver("8")
        val removed = JSONObject(prefs.getString("flutter.recent_vehicle_id", null)!!)
        for (part in listOf("recentVehicleMap", "timestamps")) {
            assertEquals(listOf("7"), removed.getJSONObject(part).keys().asSequence().toList())
        }
    }

    @Test
    fun everyJobIdMapsBackToItsIdentifier() {
        // Each code maps back to its identifier; 12 and 54 lie outside the defined codes and give
        // null.
        assertEquals(listOf("driver-login", "driver-logout", "identity-info-changed", "vehicle-info-changed",
            "wakeup-broadcast-work-manager", "wakeup-broadcast-start-sticky"),
            listOf(50, 51, 52, 53, 10, 11).map { it.toOpenCabJobId()!!.identifier })
        OpenCabJobId.values().forEach { assertEquals(it, it.code.toOpenCabJobId()) }
        assertNull(12.toOpenCabJobId())
        assertNull(54.toOpenCabJobId())
    }

    /** The handler as the job gets it from the app's graph. */
    private fun identityChangedHandler() = Robolectric.buildService(OpenCabBroadcastProcessingJob::class.java)
        .create().get().identityChangedHandler as IdentityChangedHandlerImpl
}
