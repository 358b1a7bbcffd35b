/*
 * Tests the broadcast-driven jobs end to end. A broadcast schedules a JobScheduler job, and
 * runJobs executes the pending jobs, returning each one as "<id> reschedule=<flag>". The results
 * are then read back from FlutterSharedPreferences keys, posted notifications, the DriveManager
 * log tag and the drive service's controller. setUp builds a fresh AppHost before each test.
 * storeUser seeds storage as an earlier run would have left it, which the wake-up and restart
 * tests rely on, and grantDrivePermissions decides whether a drive controller can start.
 */
package com.pridatra.flutter

import android.Manifest
import android.app.job.JobScheduler
import android.content.Context
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatra.flutter.broadcastHelper.Constants
import com.pridatra.flutter.persistence.AppWorker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings

/** Jobs 12-15: OpenCab broadcasts, login or info change, logout, wake-up and session restart. */
@RunWith(RobolectricTestRunner::class)
class OpenCabJobsTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost()
    }

    @Test
    fun broadcastsScheduleTheirJobsNotifyAndRecord() {
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        // runJobs is not called here, so only the scheduling side effects are checked; storage and
        // the drive are not touched by a job yet.
        assertEquals(listOf(50), pendingJobs())
        // Notifications render as the leading number, the title and the text; the first broadcast
        // uses this title, and later ones, below, use "Heads Up".
        assertEquals(listOf("100 Pridatra Updating your driver session | ${Constants.ACTION_DRIVER_LOGIN}"), host.notifications())
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "logEvent ${Constants.ACTION_DRIVER_LOGIN} {}" })
        assertEquals(true, host.storage()["flutter.received_broadcast"])
        assertEquals(1, enqueuedWork())
        // Setting this flag is what holds back later wake-ups, as the worker test below shows.
        assertTrue(PridatraApp.ignoreWakeUpBroadcast)

        // Later broadcasts notify silently; vehicle changes get their own job
        host.broadcast(Constants.VEHICLE_INFORMATION_CHANGED)
        assertEquals(listOf(50, 53), pendingJobs())
        assertEquals(listOf("100 Heads Up Updating your driver session | ${Constants.VEHICLE_INFORMATION_CHANGED}"), host.notifications())

        // Unknown actions and wake-ups without a known trigger change nothing
        host.broadcast("com.example.UNKNOWN")
        // A wake-up whose trigger extra is not one the receiver acts on schedules nothing, so the
        // list stays at 50 and 53.
        host.broadcast(Constants.ACTION_WAKEUP_BROADCAST, mapOf("trigger" to "alarm"))
        assertEquals(listOf(50, 53), pendingJobs())

        host.broadcast(Constants.ACTION_DRIVER_LOGOUT)
        // Logout adds job 51 and cancels the periodic worker, which leaves no enqueued work.
        assertEquals(listOf(50, 51, 53), pendingJobs())
        assertEquals(0, enqueuedWork())
    }

    @Test
    fun loginInTheBackgroundStoresTheUserAndStartsTheDrive() {
        host.driveService
        grantDrivePermissions()
        // The provider returns this payload for the broadcast; the job copies its driver and
        // vehicle into storage.
        host.provider(AppHost.payload(driverId = "d-7", vehicleId = "truck-1"))
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        // Exactly one pending job ran, and it asked not to be rescheduled.
        assertEquals(listOf("50 reschedule=false"), host.runJobs())
        val storage = host.storage()
        assertEquals("""{"id":"cred-1","token":"tkn"}""", storage["flutter.credential"])
        // For a valid payload the stored driver entity holds the id and an empty externalId.
        assertEquals("""{"id":"d-7","externalId":""}""", storage["flutter.driver_entity"])
        assertEquals("truck-1", vehicleOf(storage, "d-7"))
        assertEquals("https://example.org", storage["flutter.drive_server_url"])
        assertEquals("open-cab", storage["flutter.user_login_source"])
        // The raw payload is kept so that a later broadcast with the same content can be
        // recognised as not new.
        assertEquals(AppHost.payload(driverId = "d-7", vehicleId = "truck-1"), storage["flutter.broadcast_payload"])
        assertTrue(host.driveService.driveSdkController!!.isStarted())
        // The drive is created for the server url with a trailing slash and a config folder ending
        // in config_partner.
        assertTrue(driveCreatedFor("https://example.org/", "config_partner"))
        assertEquals(listOf("150 Location Tracking Drive recording is on | Your trips are being recorded."), host.notifications())
        // The credential token is kept out of the logs
        assertEquals(emptyList<String>(), ShadowLog.getLogs().filter { "tkn" in it.msg }.map { it.tag + " " + it.msg })
    }

    @Test
    fun loginWithTheActivityInFrontStoresWithoutStartingThenTakesTheNewVehicle() {
        // With the main activity in front, the job stores the user but does not start the drive;
        // it pushes a refresh-ui event to Dart instead.
        host.startMain()
        val events = host.listen("com.pridatra.flutter/events")
        host.provider(AppHost.payload(vehicleId = "truck-1"))
        // An identity change runs job 52 and stores the user the same way a login does.
        host.broadcast(Constants.ACTION_IDENTITY_INFORMATION_CHANGED)
        assertEquals(listOf("52 reschedule=false"), host.runJobs())
        assertEquals("truck-1", vehicleOf(host.storage(), "7"))
        assertFalse(host.driveService.driveSdkController!!.isStarted())
        @Suppress("UNCHECKED_CAST")
        val refresh = (events.last() as Map<String, Any?>)
        assertEquals("refresh-ui", refresh["eventType"])
        assertEquals("""{"id":"cred-1","token":"tkn"}""", (refresh["args"] as Map<*, *>)["credential"])

        host.provider(AppHost.payload(vehicleId = "truck-2"))
        // A vehicle change runs job 53 and replaces the cached vehicle of driver 7, the driver id
        // the default payload carries.
        host.broadcast(Constants.VEHICLE_INFORMATION_CHANGED)
        assertEquals(listOf("53 reschedule=false"), host.runJobs())
        assertEquals("truck-2", vehicleOf(host.storage(), "7"))
    }

    @Test
    fun recoverableLoginTakesDriverAndVehicleFromTheSdk() {
        host.driveService
        grantDrivePermissions()
        // There is an external driver id and a reseller but no driver_id, so the payload is
        // recoverable; the driver and vehicle end up as XD and XV.
        host.provider(JSONObject(mapOf("provider" to "eld", "server_url" to "https://example.org",
            "credential_id" to "c", "credential_token" to "t", "external_driver_id" to "XD",
            "external_vehicle_id" to "XV", "reseller_id" to "R")).toString())
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        assertEquals(listOf("50 reschedule=false"), host.runJobs())
        assertEquals("""{"id":"XD","externalId":""}""", host.storage()["flutter.driver_entity"])
        assertEquals("XV", vehicleOf(host.storage(), "XD"))
        assertTrue(host.driveService.driveSdkController!!.isStarted())
        // Answered once, by the getData listener
        assertEquals(1, ShadowLog.getLogs().count { "finished with result" in it.msg })
    }

    @Test
    fun loginWithoutDrivePermissionsKeepsTheUserAndAsksForAction() {
        host.driveService
        host.provider(AppHost.payload())
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        assertEquals(listOf("50 reschedule=false"), host.runJobs())
        assertEquals("""{"id":"cred-1","token":"tkn"}""", host.storage()["flutter.credential"])
        // Without the location and overlay grants the drive stays off while the credential is
        // kept, and the only notification asks the user to act.
        assertFalse(host.driveService.driveSdkController!!.isStarted())
        assertEquals(listOf("200 Pridatra Action required | Open the app to finish setting up drive recording."), host.notifications())
    }

    @Test
    fun invalidPayloadLogsOutAndNotifiesItsErrorCode() {
        storeUser(openCab = true)
        host.driveService
        // credential_token is missing, so validation fails with 104 and the user stored earlier is
        // logged out.
        host.provider(JSONObject(mapOf("provider" to "eld", "server_url" to "https://example.org", "credential_id" to "c")).toString())
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        assertEquals(listOf("50 reschedule=false"), host.runJobs())
        assertNull(host.storage()["flutter.credential"])
        assertEquals(listOf("200 Pridatra Something went wrong | Unable to log in to Pridatra. Please contact support. (Error 104)"), host.notifications())

        // A provider that gives no payload leads to error 100, the code for a missing payload.
        host.provider(null, "no driver")
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        host.runJobs()
        assertTrue(host.notifications().single().endsWith("(Error 100)"))
    }

    @Test
    fun logoutClearsTheUserAndStopsTheDrive() {
        host.driveService
        grantDrivePermissions()
        host.provider(AppHost.payload())
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        host.runJobs()
        host.broadcast(Constants.ACTION_DRIVER_LOGOUT)
        // Logout runs job 51; along with clearing these keys it leaves no notification and no
        // enqueued worker.
        assertEquals(listOf("51 reschedule=false"), host.runJobs())
        val storage = host.storage()
        for (key in listOf("credential", "driver_entity", "recent_vehicle_id", "is_opencab_user", "broadcast_payload")) {
            assertFalse(key, storage.containsKey("flutter.$key"))
        }
        assertEquals(emptyList<String>(), host.notifications())
        assertFalse(host.driveService.driveSdkController!!.isStarted())
        assertEquals(0, enqueuedWork())
    }

    @Test
    fun workerWakeUpRestartsAnOpenCabSessionFromStorageOnce() {
        storeUser(openCab = true)
        host.driveService
        grantDrivePermissions()
        // WorkManager runs a periodic work's first period as soon as it is enqueued
        AppWorker.scheduleWorker(host.app)
        host.idle()
        // The worker's wake-up runs job 10, which restarts the session storeUser left, against its
        // stored url.
        assertEquals(listOf("10 reschedule=false"), host.runJobs())
        assertTrue(host.driveService.driveSdkController!!.isStarted())
        assertTrue(driveCreatedFor("https://stored.example/", "config_partner"))
        assertTrue(host.notifications().any { it.startsWith("150 ") })
        // The flag now holds back further wake-ups
        assertEquals(1, host.runWork())
        // A second worker run schedules no further job.
        assertEquals(emptyList<Int>(), pendingJobs())
    }

    @Test
    fun stickyStartRestartsANonOpenCabSessionOnItsOwnServer() {
        storeUser(openCab = false)
        grantDrivePermissions()
        // A null intent is how Android restarts a sticky service; here it schedules job 11.
        host.driveService.onStartCommand(null, 0, 1)
        host.idle()
        assertEquals(listOf("11 reschedule=false"), host.runJobs())
        assertTrue(host.driveService.driveSdkController!!.isStarted())
        // With is_opencab_user false, the drive uses config_dm instead of config_partner, again on
        // the stored url.
        assertTrue(driveCreatedFor("https://api.example/", "config_dm"))
    }

    @Test
    fun wakeUpWithoutStoredCredentialsCancelsTheWorker() {
        AppWorker.scheduleWorker(host.app)
        host.idle()
        assertEquals(1, enqueuedWork())
        // Job 10 finds no stored credential, so it cancels the worker and no drive controller is
        // created.
        assertEquals(listOf("10 reschedule=false"), host.runJobs())
        assertEquals(0, enqueuedWork())
        assertNull(host.driveService.driveSdkController)
    }

    @Test
    fun identFailFromTheSdkLogsOut() {
        // The stored token is empty; the drive SDK's identification failure leads to logout and
        // error 112.
        storeUser(openCab = false, token = "")
        grantDrivePermissions()
        host.driveService.onStartCommand(null, 0, 1)
        host.idle()
        host.runJobs()
        assertNull(host.storage()["flutter.credential"])
        assertEquals(listOf("200 Pridatra Something went wrong | Unable to log in to Pridatra. Please contact support. (Error 112)"), host.notifications())
    }

    /**
     * The ids are sorted, so the order in which the jobs were scheduled does not matter.
     */
    private fun pendingJobs() =
        (host.app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.map { it.id }.sorted()

    /**
     * Only ENQUEUED work is counted, because cancelled entries stay in WorkManager.
     */
    private fun enqueuedWork() = WorkManager.getInstance(host.app)
        .getWorkInfosByTag(AppWorker::class.java.name).get().count { it.state == WorkInfo.State.ENQUEUED }

    /**
     * recent_vehicle_id is a JSON object whose recentVehicleMap maps a driver id to a vehicle
     * object; this returns that vehicle's id.
     */
    private fun vehicleOf(storage: Map<String, *>, driverId: String) =
        JSONObject(storage["flutter.recent_vehicle_id"] as String).getJSONObject("recentVehicleMap")
            .getJSONObject(driverId).getString("id")

    /**
     * Matches a DriveManager log line that starts with "created for" and the url and ends with the
     * config folder.
     */
    private fun driveCreatedFor(url: String, configFolder: String) = ShadowLog.getLogsForTag("DriveManager")
        .any { it.msg.startsWith("created for $url") && it.msg.endsWith("/$configFolder") }

    /** What an earlier run of the app left in its storage. */
    private fun storeUser(openCab: Boolean, token: String = "tkn-9") {
        // commit writes synchronously, unlike apply, so the values are stored before the service
        // or worker reads them.
        host.app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.credential", """{"id":"cred-9","token":"$token"}""")
            .putString("flutter.driver_entity", """{"id":"d-9","externalId":""}""")
            .putString("flutter.recent_vehicle_id", """{"recentVehicleMap":{"d-9":{"id":"v-9"}},"timestamps":{"d-9":1}}""")
            .putString("flutter.drive_server_url", "https://stored.example")
            .putString("flutter.user_login_source", "open-cab")
            .putBoolean("flutter.is_opencab_user", openCab)
            .commit()
    }

    /** The user granted location (also in the background) and overlays and has location on. */
    private fun grantDrivePermissions() {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        // The GPS provider is the one enabled here, so location counts as on for the drive checks.
        shadowOf(host.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }
}
