/*
 * Robolectric tests of the drive SDK bridge. DriveJobsTest drives it as Dart does, through calls
 * on the drivesdk method channel and a listener on its event channel. DriveServiceTest calls
 * DriveService and its binder directly, with no activity. Most checks need initDrive first,
 * because the service only gets a controller from it. Results are read back through channel
 * answers, the file log, notifications, WorkManager tags and, by reflection, the controller's SDK
 * object.
 */
package com.pridatra.flutter

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatra.DriveManager
import com.pridatra.flutter.models.components.drive.DriveSdkControllerImpl
import com.pridatra.flutter.models.components.drive.DriveService
import com.pridatra.flutter.models.components.drive.DriveServiceBinder
import com.pridatra.flutter.models.components.drive.DriveServiceCommand
import com.pridatra.flutter.models.components.opencab.DriveSdkDataListener
import com.pridatra.flutter.models.datamodels.DriverVehicleReseller
import com.pridatra.internal.JDrive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The method channel for drive commands; every call made through drive() goes here.
 */
private const val DRIVE = "com.pridatra/drivesdk"
/**
 * The event channel where the SDK's property changes and exceptions arrive as JSON strings.
 */
private const val DRIVE_EVENTS = "com.pridatra/drivesdk/events"
/**
 * A complete entity with a credential id and token, a driver id, a vehicle externalId and a
 * reseller id. With it identity succeeds, unlike the driver-only maps used below.
 */
private val ENTITY = mapOf("credential" to mapOf("id" to "c9", "token" to "s"), "driver" to mapOf("id" to "d-42"),
    "vehicle" to mapOf("externalId" to "T3"), "reseller" to mapOf("id" to "R1"))

/** Drive jobs 5 to 9: Dart calls on com.pridatra/drivesdk and the events it sends back. */
@RunWith(RobolectricTestRunner::class)
class DriveJobsTest {
    private lateinit var host: AppHost

    @Before
    fun start() {
        // A new AppHost resets process-wide flags and WorkManager. startMain supplies the Flutter
        // engine whose messenger carries the channel calls.
        host = AppHost()
        host.startMain()
    }

    private fun drive(method: String, args: Any? = null) = host.call(DRIVE, method, args)
    // Initialises with both arguments; job6 finds the installation id under filesDir/drive, the
    // configFilePath given here.
    private fun init() = assertEquals("success true", drive("initDrive", mapOf("baseURL" to "https://d.example.org", "configFilePath" to "drive")))
    private val service get() = host.driveService
    // Counts ENQUEUED work under the AppWorker tag: one after startDrive, zero after stopDrive or
    // a failed start.
    private fun workers() = WorkManager.getInstance(host.app).getWorkInfosByTag("com.pridatra.flutter.persistence.AppWorker").get()
        .count { it.state == WorkInfo.State.ENQUEUED }
    // getDeclaredField searches only the object's own class, so a field declared in a superclass
    // throws NoSuchFieldException.
    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
    // Reaches the SDK's DriveManager through two private fields; before initDrive the controller
    // is null and the !! throws.
    private fun sdk() = field(field(service.driveSdkController!!, "driveManagerProxy"), "driveManager") as DriveManager

    @Test
    fun job5_driveControlStartsWithDeviceInfoAndStops() {
        init()
        assertEquals("success true", drive("startDrive", ENTITY))
        // Starting enqueues the periodic AppWorker exactly once.
        assertEquals(1, workers())
        // A started drive sets the flag that makes DriveService's sticky start skip the wake-up
        // broadcast, as DriveServiceTest shows.
        assertTrue(PridatraApp.ignoreWakeUpBroadcast)
        // The entity the SDK holds keeps ENTITY's driver and gains a device block, which ENTITY
        // lacks and the app fills in.
        val entity = field(sdk(), "entity") as JSONObject
        assertEquals("d-42", entity.getJSONObject("driver").getString("id"))
        val device = entity.getJSONObject("device")
        assertEquals("5.1.1 (850)", device.getString("hostAppVersion"))
        assertTrue(device.getJSONObject("system").has("batteryOptExempt"))

        assertEquals("success true", drive("stopDrive"))
        assertEquals(0, workers())
        // The SDK itself, not only the channel, reports started as the string false after
        // stopping.
        assertEquals("false", sdk().getProperty("started"))
        drive("setOption", mapOf("kept" to "1"))
        // closeDrive drops the options set before it, so kept reads back as null.
        assertEquals("success true", drive("closeDrive"))
        assertNull(JDrive.instance().getStringOption("kept"))
        // A new initDrive makes a new controller, which serves the options again
        init()
        drive("setOption", mapOf("kept" to "2"))
        assertEquals("2", JDrive.instance().getStringOption("kept"))
    }

    @Test
    fun eachCommandBeforeInitDriveFindsNoController() {
        // Without a controller, each command answers with ERROR followed by its own command name;
        // for example, showHistory gives ERROR SHOW_RECALL.
        mapOf("installationId" to "GET_INSTALLATION_ID", "sdkVersion" to "GET_SDK_VERSION", "stopDrive" to "STOP",
            "closeDrive" to "CLOSE", "getData" to "GET_DATA", "showHistory" to "SHOW_RECALL", "showServices" to "SHOW_DASHBOARD")
            .forEach { (m, command) -> assertEquals("error ERROR $command", drive(m)) }
        assertEquals("error ERROR START", drive("startDrive", ENTITY))
        assertEquals("error ERROR GET_OPTION", drive("getOption", mapOf("option" to "a")))
        assertEquals("error ERROR SET_OPTION", drive("setOption", mapOf("a" to "b")))
        assertEquals("error ERROR GET_PROPERTY", drive("getProperty", mapOf("property" to "started")))
        assertEquals("error ERROR RUN_IN_FOREGROUND_MODE", drive("showDriveBanner"))
        assertEquals("error ERROR RUN_IN_DEFAULT_MODE", drive("hideDriveBanner"))
        // openGarage is not among the handled methods, so the channel answers notImplemented
        // rather than an error.
        assertEquals("notImplemented", drive("openGarage"))
    }

    @Test
    fun initDriveNeedsBaseUrlAndKeepsTheFirstController() {
        // Without a baseURL, initialisation fails and no controller is created.
        assertEquals("error ERROR INITIALIZE", drive("initDrive", mapOf("configFilePath" to "drive")))
        assertNull(service.driveSdkController)
        init()
        val first = service.driveSdkController
        // A second initDrive still answers true but keeps the first controller, so the new baseURL
        // does not replace it.
        assertEquals("success true", drive("initDrive", mapOf("baseURL" to "https://other.example.org")))
        assertSame(first, service.driveSdkController)
    }

    @Test
    fun startDriveWithoutArgumentsAndSetOptionWithEmptyMapAreErrors() {
        init()
        // With no arguments, startDrive answers an error naming the method, and no work is
        // enqueued.
        assertEquals("error Exception encountered startDrive", drive("startDrive"))
        assertEquals(0, workers())
        // An empty option map fails in the same way, naming setOption.
        assertEquals("error Exception encountered setOption", drive("setOption", emptyMap<String, Any>()))
    }

    @Test
    fun job6_queriesAnswerFromTheSdk() {
        init()
        val id = drive("installationId").removePrefix("success ")
        // The installation id that comes back equals the text of the file the SDK keeps under the
        // config path.
        assertEquals(id, File(host.app.filesDir, "drive/installation_id").readText())
        assertEquals("success 2.2.4", drive("sdkVersion"))
        // setOption stores each entry of its map, and getOption reads one back by name.
        assertEquals("success true", drive("setOption", mapOf("audible" to "NONE")))
        assertEquals("success NONE", drive("getOption", mapOf("option" to "audible")))
        assertEquals("success false", drive("getProperty", mapOf("property" to "started")))
        // started follows startDrive: false before it, true after it.
        drive("startDrive", ENTITY)
        assertEquals("success true", drive("getProperty", mapOf("property" to "started")))
        // The listener sits on the controller's getData extension, so the data arrives through
        // this callback, not through the channel result.
        var received: DriverVehicleReseller? = null
        (service.driveSdkController as DriveSdkControllerImpl).getDataCallbackExtension.setListener(object : DriveSdkDataListener {
            override fun onDataReceive(driverVehicleReseller: DriverVehicleReseller) { received = driverVehicleReseller }
        })
        assertEquals("success true", drive("getData"))
        // The driver id, vehicle externalId and reseller id are taken from ENTITY's nested maps.
        assertEquals(DriverVehicleReseller("d-42", "T3", "R1"), received)
    }

    @Test
    fun job7_bannerOnlyOnceStarted() {
        init()
        // Before a drive starts, banner calls answer false and show no notification.
        assertEquals("success false", drive("showDriveBanner"))
        assertEquals("success false", drive("hideDriveBanner"))
        assertTrue(host.notifications().isEmpty())
        drive("startDrive", ENTITY)
        assertEquals("success true", drive("showDriveBanner"))
        // Showing the banner puts DriveService in the foreground with notification 150, which is
        // then the only active notification.
        assertEquals(150, shadowOf(service).lastForegroundNotificationId)
        assertEquals(listOf("150 Location Tracking Drive recording is on | Your trips are being recorded."), host.notifications())
        assertEquals("success true", drive("hideDriveBanner"))
        // Hiding the banner leaves the foreground and removes the notification.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(host.notifications().isEmpty())
    }

    @Test
    fun job8_screensReachTheUiProviderAndAreLogged() {
        init()
        assertEquals("success true", drive("showHistory"))
        assertEquals("success true", drive("showServices"))
        // Splits the log at each marker and joins the first four trimmed lines of each entry. For
        // example, "\n  action: show\n  scrn: recall\n  name: recall" gives " action: show scrn:
        // recall name: recall"; the empty first line makes the leading space.
        val events = host.log().split("DRIVE SDK UI event:").drop(1).map { it.lines().take(4).joinToString(" ") { l -> l.trim() } }
        assertEquals(listOf(" action: show scrn: recall name: recall", " action: show scrn: dashboard name: dashboard"), events)
    }

    @Test
    fun job9_propertyChangesAndExceptionsAsJson() {
        // The test listens before init, so the events of the first start are captured.
        val events = host.listen(DRIVE_EVENTS)
        init()
        drive("startDrive", ENTITY)
        // Each event is a JSON string: started, then identityReady, each going from false to true.
        assertEquals(listOf("""{"name":"started","oldValue":"false","newValue":"true"}""",
            """{"name":"identityReady","oldValue":"false","newValue":"true"}"""), events)
        drive("stopDrive")
        events.clear()
        drive("startDrive", mapOf("driver" to mapOf("id" to "x")))
        // A driver-only entity fails identity; its exception arrives as JSON after one earlier
        // event and carries errorCode 401.
        assertEquals("""{"exType":"identFail","errorCode":"401","message":"The entity has no credential id and token"}""", events[1])
        // Once cancelled, nothing reaches the list, even though stopDrive changes started.
        host.cancel(DRIVE_EVENTS)
        events.clear()
        drive("stopDrive")
        assertTrue(events.isEmpty())
    }

    @Test
    fun startedDrivesTheWakeUpFlagAndIdentityReadyRunsInForeground() {
        host.listen(DRIVE_EVENTS)
        init()
        // The flag is cleared first so that the assertion below shows the controller's own start
        // sets it.
        PridatraApp.setIgnoreWakeUpBroadcast(false, null, "test")
        // Started as the OpenCab job does: through the binder, not the channel handler
        service.driveSdkController!!.start(mapOf("driver" to mapOf("id" to "x")))
        host.idle()
        // Even a start whose identity then fails sets the flag.
        assertTrue(PridatraApp.ignoreWakeUpBroadcast)
        // Without identityReady, the service has no foreground notification attached.
        assertFalse(shadowOf(service).isLastForegroundNotificationAttached)
        drive("stopDrive")
        // stopDrive clears the flag again.
        assertFalse(PridatraApp.ignoreWakeUpBroadcast)
        service.driveSdkController!!.start(ENTITY)
        host.idle()
        // With the full entity, identity becomes ready and the service goes into the foreground
        // with notification 150 attached.
        assertEquals(150, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached)
    }

    @Test
    fun noNetworkWhenListeningAndLostNetworkNotify() {
        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        // With no active network, merely listening on the event channel posts notification 200,
        // whose text ends with (Error 108).
        shadowOf(manager).setActiveNetworkInfo(null)
        host.listen(DRIVE_EVENTS)
        assertEquals(listOf("200"), host.notifications().map { it.substringBefore(' ') })
        assertTrue(host.notifications()[0].endsWith("(Error 108)"))
        val notifications = host.app.getSystemService(android.app.NotificationManager::class.java)!!
        // Clears all notifications, reports the saved network as lost to every registered
        // callback, and returns what follows the last "(Error " in notification 200.
        fun lose(): String {
            notifications.cancelAll()
            shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
            host.idle()
            return host.notifications().single { it.startsWith("200 ") }.substringAfterLast("(Error ")
        }
        init()
        // The code in that text is 108 after initDrive and 113 once a drive has started.
        assertEquals("108)", lose())
        drive("startDrive", ENTITY)
        assertEquals("113)", lose())
    }
}

/** DriveService's own part: its binder, its sticky start (job 15's wake-up) and its end. */
@RunWith(RobolectricTestRunner::class)
class DriveServiceTest {
    private lateinit var host: AppHost
    private lateinit var service: DriveService

    @Before
    fun start() {
        // Only the service is created, with no activity, so DriveService is reached through its
        // binder and the application's manager.
        host = AppHost()
        service = host.driveService
    }

    @Test
    fun onBindHandsOutABinderServingThisService() {
        // onBind with a null intent still returns a DriveServiceBinder; INITIALIZE through it
        // creates the controller, as initDrive does.
        val binder = service.onBind(null) as DriveServiceBinder
        var answer: Any? = null
        // Both callbacks write answer, so the assertion below sees whichever one ran.
        binder.runAction(DriveServiceCommand.INITIALIZE, mapOf("baseURL" to "https://d.example.org"), { answer = it }, { answer = it })
        assertEquals(true, answer)
        assertTrue(service.driveSdkController is DriveSdkControllerImpl)
    }

    @Test
    fun unbindBeforeTheBindConnectsCancelsTheBind() {
        val manager = host.app.driveServiceManager
        var answer: Boolean? = null
        // Unbinding right after bindToContext, before the connection comes up, reports false to
        // the callback and leaves no bound connection.
        manager.bindToContext(host.app, null)
        manager.unbindFromContext(host.app) { answer = it }
        assertEquals(false, answer)
        assertTrue(shadowOf(host.app).boundServiceConnections.isEmpty())
    }

    @Test
    fun stickyStartSendsTheWakeUpBroadcastUnlessIgnored() {
        // Android passes a null intent when it restarts a sticky service. The first such start
        // sends one wake-up broadcast to IdentityChangedReceiver with trigger start-sticky and
        // sets the ignore flag.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1))
        val sent = shadowOf(host.app).broadcastIntents.single()
        assertEquals("com.pridatra.ACTION_WAKEUP_BROADCAST", sent.action)
        assertEquals("com.pridatra.agatha2/com.pridatra.flutter.broadcastHelper.IdentityChangedReceiver", sent.component!!.flattenToString())
        assertEquals("start-sticky", sent.getStringExtra("trigger"))
        assertTrue(PridatraApp.ignoreWakeUpBroadcast)
        // Now ignored: a second start sends nothing
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2))
        assertEquals(1, shadowOf(host.app).broadcastIntents.size)
    }

    @Test
    fun onDestroyStopsAndClosesTheController() {
        val binder = service.onBind(null) as DriveServiceBinder
        binder.runAction(DriveServiceCommand.INITIALIZE, mapOf("baseURL" to "https://d.example.org"), {}, {})
        // SET_OPTION is given only a success callback.
        binder.runAction(DriveServiceCommand.SET_OPTION, mapOf("kept" to "1"), {})
        val controller = service.driveSdkController!!
        controller.start(ENTITY)
        assertEquals("1", JDrive.instance().getStringOption("kept"))
        // onDestroy stops the drive, closes it so the option is gone, and drops the controller.
        service.onDestroy()
        assertNull(service.driveSdkController)
        assertNull(JDrive.instance().getStringOption("kept"))
        assertFalse(controller.isStarted())
    }
}
