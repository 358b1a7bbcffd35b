/*
 * Exercises the native method channel, the events channel and the file logger, using a fresh
 * AppHost in each test. Each test drives the app the way Dart and the system would: it starts the
 * main activity, sends broadcasts, runs the scheduled jobs and idles the main looper. It then
 * reads the outcome from WorkManager, Robolectric shadows, shared-preference storage and the text
 * returned by host.log(). Where a test needs the events, it calls listen before login so that the
 * refresh-ui events the login sends are captured.
 */
package com.pridatra.flutter

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatra.flutter.broadcastHelper.Constants
import com.pridatra.flutter.utils.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Jobs 3 (native channel), 4 (native events) and 16 (file log). */
@RunWith(RobolectricTestRunner::class)
class NativeAndLogTest {
    private val native = "com.pridatra/nativeAndroid"
    private val events = "com.pridatra.flutter/events"

    /** An OpenCab login: a user is stored, the drive started and the worker scheduled. */
    private fun login(host: AppHost) {
        host.provider(AppHost.payload())
        host.broadcast(Constants.ACTION_DRIVER_LOGIN)
        host.runJobs()
    }


    /**
     * The tag is the worker's fully qualified class name, so only that worker's entries are
     * listed; after one login the test expects exactly one.
     */
    private fun workStates(host: AppHost) = WorkManager.getInstance(host.app)
        .getWorkInfosByTag("com.pridatra.flutter.persistence.AppWorker").get().map { it.state }

    @Test
    fun shutDownCancelsWorkStopsDriveUnbindsAndFinishesTheTask() {
        val host = AppHost()
        val activity = host.startMain()
        login(host)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workStates(host))
        // Answers are rendered as "success <value>", so this shows the channel answers normally
        // before shutDown.
        assertEquals("success 2.2.4", host.call(native, "driveSdkVersion"))

        // No reply is sent to Dart for shutDown (as its handler says)
        assertEquals("no answer", host.call(native, "shutDown"))
        // Cancelled work keeps its WorkInfo with state CANCELLED instead of disappearing, so the
        // list still has one entry.
        assertEquals(listOf(WorkInfo.State.CANCELLED), workStates(host))
        assertTrue(host.log().contains("DriveManager stopped successfully"))
        // shutDown released the service binding, which Robolectric records as one unbound
        // connection.
        assertEquals(1, shadowOf(host.app).unboundServiceConnections.size)
        assertTrue(shadowOf(host.driveService).isStoppedBySelf)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshUiEventsCarryTheStoredValuesUntilDartCancels() {
        val host = AppHost()
        val activity = host.startMain()
        val received = host.listen(events)
        login(host)
        @Suppress("UNCHECKED_CAST")
        fun lastArgs() = (received.last() as Map<String, Any?>).also {
            assertEquals("refresh-ui", it["eventType"])
        }["args"] as Map<String, Any?>
        val stored = host.storage()
        val args = lastArgs()
        assertEquals(7, args.size)
        // Each argument must equal the stored value of the same key with the "flutter." prefix,
        // for example args["credential"] against stored["flutter.credential"]; the key is the
        // assertion message, so a failure names the field.
        args.forEach { (key, value) -> assertEquals(key, stored["flutter.$key"], value) }
        assertTrue(args["credential"].toString().contains("cred-1"))
        assertEquals(true, args["is_opencab_user"])

        host.broadcast(Constants.ACTION_DRIVER_LOGOUT)
        host.runJobs()
        assertEquals(null, lastArgs()["credential"])
        assertEquals(false, lastArgs()["is_opencab_user"])

        // An event without eventType is dropped with a warning
        val count = received.size
        ShadowLog.clear()
        // Calls the observer directly with a map that lacks eventType; idle lets any posted
        // delivery run before the count is compared.
        activity.nativeEventObserver.didTrigger(hashMapOf("args" to "x"))
        host.idle()
        assertEquals(count, received.size)
        assertTrue(ShadowLog.getLogsForTag("uma_ntv_evts_obs").any { it.msg.startsWith("Missing 'eventType'") })

        // After onCancel nothing reaches Dart
        assertTrue(host.cancel(events))
        // A second login would send another refresh-ui event if the stream were still open, so the
        // unchanged count shows nothing reached Dart.
        login(host)
        assertEquals(count, received.size)
    }

    @Test
    fun keyPointsAndMapsReachTheFileOtherMessagesOnlyLogcat() {
        val host = AppHost()
        val activity = host.startMain()
        host.call(native, "driveSdkVersion")
        // File entries take the form level tag, millisecond timestamp, two spaces, tag, " - ",
        // message, then a blank line.
        assertTrue(Regex("""\[DEBUG] \d{4}-\d\d-\d\d \d\d:\d\d:\d\d\.\d{3}  uma_m_chnl_native - Method channel Invoked driveSdkVersion call\n\n""")
            .containsMatchIn(host.log()))

        val logger = activity.logger
        logger.i("t1", "logcat only")
        // The trailing true sends the entry to the file as well; the map is written after ", with
        // params:" as {key: value} pairs in insertion order.
        logger.w("t2", linkedMapOf("a" to 1, "b" to "x"), true)
        assertTrue(ShadowLog.getLogsForTag("t1").any { it.msg == "logcat only" })
        assertFalse(host.log().contains("logcat only"))
        assertTrue(host.log().endsWith("  t2 , with params:\n{a: 1} {b: x}\n\n"))
        assertTrue(host.log().contains("[WARNING] "))
    }

    @Test
    fun theFileRotatesAt500KbKeepingTenFiles() {
        val host = AppHost()
        val logger = Logger(host.app)
        val dir = File(host.app.filesDir, "logs")
        // Just under 500 KB with its header: the first write leaves the file below the limit
        logger.d("big", "0" + "x".repeat(500 * 1024 - 1000), true)
        logger.d("big", "small", true)
        assertEquals(listOf("UMA-app.txt"), dir.list()!!.sorted())
        // Each message now over 500 KB: every further write rotates first
        for (i in 1..12) logger.d("big", "$i" + "x".repeat(500 * 1024), true)
        val names = (1..9).map { "UMA-app-$it.txt" } + "UMA-app.txt"
        assertEquals(names.sorted(), dir.list()!!.sorted())
        assertTrue(logger.getContent().contains("big - 12x"))
        for (n in 1..9) assertTrue(File(dir, "UMA-app-$n.txt").readText().contains("big - ${12 - n}x"))
    }
}
