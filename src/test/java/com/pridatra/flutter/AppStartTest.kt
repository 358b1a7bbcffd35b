/*
 * Robolectric checks that the application and MainActivity start as they would on a device. Hilt
 * injects the app before onCreate finishes and the launch is written to the file log. Once
 * MainActivity is up, DriveService is started and bound and the native channels answer a first
 * call. Each test builds its own AppHost, which resets process-wide state first.
 */
package com.pridatra.flutter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.pridatra.flutter.models.components.drive.DriveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartInjectsAndLogsTheLaunch() {
        val host = AppHost()
        val app = host.app
        // A resource lookup, showing that the app's merged strings are available.
        assertEquals("Not now", app.getString(R.string.not_now))
        // Injected by Hilt_PridatraApp before onCreate went on
        assertTrue(app.appLifecycleListener.timerTask != null)
        // The file log already holds the launch line, so Logger was created and wrote during
        // application start.
        val log = host.log()
        assertTrue(log.contains("UMA launched and Logger initialized"))
        // The process lifecycle has reached at least CREATED, so ProcessLifecycleOwner was set up
        // during start.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
    }

    @Test
    fun mainActivityRegistersFiveChannelsAndBindsDriveService() {
        val host = AppHost()
        val activity = host.startMain()
        assertTrue(activity.mainActivityObserver.isInForeground())
        // The first started service recorded is DriveService, started by the app while
        // MainActivity launched.
        val started = shadowOf(host.app).nextStartedService
        assertEquals(DriveService::class.java.name, started.component!!.className)
        // The bound connection carries DriveService's binder: a call reaches the drive service
        assertEquals("error ERROR INITIALIZE", host.call("com.pridatra/drivesdk", "initDrive", emptyMap<String, Any>()))
        // Both event channels accept a Dart listener, and cancelling each one answers true.
        for (channel in listOf("com.pridatra.flutter/events", "com.pridatra/drivesdk/events")) {
            host.listen(channel)
            assertTrue(channel, host.cancel(channel))
        }
        // Location permission is not granted in the test environment, so hasPermission answers
        // false.
        assertEquals("success false", host.call("com.pridatra/permission", "hasPermission", mapOf("permissionName" to "location")))
        // The nativeAndroid channel reports the drive SDK version, the same value that sdkVersion
        // returns in DriveJobsTest.
        assertEquals("success 2.2.4", host.call("com.pridatra/nativeAndroid", "driveSdkVersion"))
    }
}
