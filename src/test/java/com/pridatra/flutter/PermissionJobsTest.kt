/*
 * Drives the permission method channel from the Dart side against a started main activity. has and
 * host.call return one rendered answer. request collects every answer a call gets, so a test can
 * show that nothing arrives until the prompt, dialog or settings screen comes back, and that
 * exactly one answer arrives after that. Tests settle a pending prompt with answerPermissionPrompt
 * and a dialog with clickDialogButton. They then check the collected answers, storage, and the
 * intents started for a result.
 */
package com.pridatra.flutter

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionJobsTest {

    private val host = AppHost()
    private val locationManager get() = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun has(type: String) = host.call(CHANNEL, "hasPermission", mapOf("permissionName" to type))

    /** Dart asks; every answer the request gets, in order. */
    private fun request(type: String?, method: String = "requestPermission"): MutableList<String> {
        val answers = mutableListOf<String>()
        // A null type sends null arguments; this covers the missing-name case and methods that
        // take no name, such as enableLocationServices.
        host.messenger.invokeMethod(CHANNEL, method, AppHost.decoded(type?.let { mapOf("permissionName" to it) }),
            object : MethodChannel.Result {
                override fun success(result: Any?) { answers += "success $result" }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    answers += "error $errorCode $errorMessage"
                }
                override fun notImplemented() { answers += "notImplemented" }
            })
        // Idling runs the work posted to the main looper, so an answer sent during the call or
        // just after is already in the list.
        host.idle()
        return answers
    }

    /**
     * Null when no activity was started for a result, which is how the error cases show that no
     * screen opened.
     */
    private fun startedForResult() = shadowOf(host.activity!!.get()).nextStartedActivityForResult?.intent

    @Test
    fun statusAnswersThePermissionStateTheHostHolds() {
        host.startMain()
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(locationManager).setLocationEnabled(false)
        // Only fine location and notifications are granted and location is off, so overlay,
        // background location and location settings answer false.
        assertEquals(listOf("success false", "success true", "success false", "success true", "success false"),
            listOf("overlay", "location", "background_location", "notification", "location_settings").map { has(it) })
        assertEquals("success false", host.call(CHANNEL, "isLocationServiceEnabled"))
        assertEquals("success false", host.call(CHANNEL, "areMandatoryDrivePermissionsGranted"))
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        // Location on with GPS off and the network provider on still meets the mandatory set.
        assertEquals("success true", host.call(CHANNEL, "areMandatoryDrivePermissionsGranted"))
        // The drive status holds four entries; getAllPermissionStatus adds notification as a
        // fifth.
        assertEquals("success {location_setting=true, location=true, background_location=true, overlay=true}",
            host.call(CHANNEL, "getRequiredDrivePermissionsStatus"))
        shadowOf(host.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals("success {location_setting=true, location=true, background_location=true, overlay=true, notification=false}",
            host.call(CHANNEL, "getAllPermissionStatus"))
    }

    @Test
    fun requestGoesThroughTheSystemPromptAndAnswersOnce() {
        host.startMain()
        val answers = request("location")
        // The location type requests ACCESS_FINE_LOCATION alone, and no answer arrives while the
        // prompt is open.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(host.activity!!.get()).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(emptyList<String>(), answers)
        answerPermissionPrompt(host, "location", true)
        val request = shadowOf(host.activity!!.get()).lastRequestedPermission
        // The result callback is called again by hand with 0, PERMISSION_GRANTED; answers still
        // holds a single success, so the request is answered only once.
        host.activity!!.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertEquals(listOf("success true"), answers)
        // Requested permissions are remembered in storage as a JSON array.
        assertEquals("""["android.permission.ACCESS_FINE_LOCATION"]""", host.storage()["flutter.requested_permissions"])
    }

    @Test
    fun unknownTypeOrMissingNameIsAnError() {
        host.startMain()
        // An unknown type or a missing name gives an error whose code is the handler class name
        // and whose message is the method name.
        assertEquals("error PermissionMethodChannelHandler hasPermission", has("camera"))
        assertEquals(listOf("error PermissionMethodChannelHandler requestPermission"), request("camera"))
        assertEquals(listOf("error PermissionMethodChannelHandler requestPermission"), request(null))
        assertNull(startedForResult())
    }

    @Test
    fun askedBeforeWithoutRationaleOffersTheSettingsScreen() {
        host.startMain()
        request("location")
        answerPermissionPrompt(host, "location", false)
        // Denied once: Android shows a rationale, and the system prompt comes again
        request("location")
        // While Android shows a rationale, the system prompt is used and no dialog appears.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        answerPermissionPrompt(host, "location", false)
        // The third request shows a dialog; its negative button answers false at once and opens no
        // screen.
        val notNow = request("location")
        clickDialogButton(false)
        assertEquals(listOf("success false"), notNow)
        assertNull(startedForResult())
        // The positive button opens the app's details settings screen and holds the answer until
        // the user comes back.
        val settings = request("location")
        clickDialogButton(true)
        val screen = shadowOf(host.activity!!.get()).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screen.action)
        assertEquals("package:com.pridatra.agatha2", screen.dataString)
        assertEquals(emptyList<String>(), settings)
        answerPermissionPrompt(host, "location", true)
        assertEquals(listOf("success true"), settings)
    }

    @Test
    fun askedBeforeSetIsKeptInStorageAcrossHandlers() {
        host.startMain()
        request("notification")
        answerPermissionPrompt(host, "notification", false)
        // With the rationale off and the activity destroyed, a new activity still shows the
        // dialog, because the asked-before set is read from storage.
        shadowOf(host.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        host.activity!!.pause().stop().destroy()
        host.startMain()
        val answers = request("notification")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        clickDialogButton(true)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(host.activity!!.get()).peekNextStartedActivityForResult().intent.action)
        assertEquals(emptyList<String>(), answers)
        // Back from the settings screen, the notification permission's state is the answer
        answerPermissionPrompt(host, "notification", true)
        assertEquals(listOf("success true"), answers)
    }

    @Test
    fun grantedNotificationRunsTheFcmTokenFunctionFirst() {
        host.startMain()
        val answers = request("notification")
        answerPermissionPrompt(host, "notification", true)
        assertEquals(listOf("success true"), answers)
        var log = ""
        // Polls up to 100 looper passes, because the token request finishes asynchronously.
        repeat(100) { if (!log.contains("FCM token")) { host.idle(); log = host.log() } }
        // Firebase Messaging answers; without Google Play services on this host, with a failure
        assertTrue(log.contains("FCM token request failed"))
    }

    @Test
    fun backgroundLocationBeforeForegroundIsAnError() {
        host.startMain()
        // Background location is refused with an error until foreground location has been granted.
        assertEquals(listOf("error PermissionMethodChannelHandler requestPermission"), request("background_location"))
        answerPermissionPrompt(host, "location", true)
        val answers = request("background_location")
        answerPermissionPrompt(host, "background_location", true)
        assertEquals(listOf("success true"), answers)
    }

    @Test
    fun overlayRequestOpensTheOverlayScreen() {
        host.startMain()
        // Overlay has no runtime prompt: the request opens the manage-overlay screen and answers
        // when that screen returns.
        val answers = request("overlay")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            shadowOf(host.activity!!.get()).peekNextStartedActivityForResult().intent.action)
        answerPermissionPrompt(host, "overlay", true)
        assertEquals(listOf("success true"), answers)
    }

    @Test
    fun locationSettingsCheckAnswersThroughTheSettingsClient() {
        host.startMain()
        // With location already on, the check answers true right away.
        assertEquals(listOf("success true"), request(null, "enableLocationServices"))
        shadowOf(locationManager).setLocationEnabled(false)
        val no = request(null, "enableLocationServices")
        // With location off, the settings client starts an intent sender for the resolution, and
        // declining it answers false.
        assertTrue(shadowOf(host.activity!!.get()).lastIntentSenderRequest != null)
        answerPermissionPrompt(host, "location_settings", false)
        assertEquals(listOf("success false"), no)
        // location_settings sent as a requestPermission type goes the same way.
        val yes = request("location_settings")
        answerPermissionPrompt(host, "location_settings", true)
        assertEquals(listOf("success true"), yes)
        assertEquals("success true", host.call(CHANNEL, "isLocationServiceEnabled"))
    }

    private companion object {
        const val CHANNEL = "com.pridatra/permission"
    }
}
