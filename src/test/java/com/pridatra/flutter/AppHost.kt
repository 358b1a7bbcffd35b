package com.pridatra.flutter

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.pridatra.flutter.models.components.drive.DriveService
import com.pridatra.flutter.models.components.opencab.ErrorNotificationHandler
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJob
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.opencabstandard.provider.IdentityProviderStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The host's part, for the tests and the session player: what Android, the Dart side, the user and
 * the OpenCab provider app would do. The app itself is created by Robolectric from the manifest.
 */
class AppHost {
    val app = RuntimeEnvironment.getApplication() as PridatraApp
    private var service: ServiceController<DriveService>? = null
    var activity: ActivityController<MainActivity>? = null

    init {
        // Android runs the manifest's androidx.startup provider as the app is installed; then
        // WorkManager is set up again to run work on the calling thread.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // A new process: the app's process-wide state starts fresh.
        PridatraApp.setIgnoreWakeUpBroadcast(false, null, "host")
        (ErrorNotificationHandler::class.java.getDeclaredField("initialized")
            .apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        // Segment's client is one per JVM here; it sets itself up on the main looper once its
        // settings fetch (no network here) has failed. Robolectric drops that step when it was
        // posted in an earlier test that never idled the looper; then it is done here.
        val segment = com.segment.analytics.Analytics.with(app)
        val integrations = segment.javaClass.getDeclaredField("integrations").apply { isAccessible = true }
        repeat(50) { if (integrations.get(segment) == null) idle() }
        if (integrations.get(segment) == null) {
            val settings = segment.javaClass.getDeclaredField("projectSettings").apply { isAccessible = true }
            segment.javaClass.getDeclaredMethod("performInitializeIntegrations", settings.type)
                .apply { isAccessible = true }.invoke(segment, settings.get(segment))
        }
    }

    val driveService: DriveService
        get() = (service ?: Robolectric.buildService(DriveService::class.java).create().also {
            service = it
            // Android hands the service's binder to every bind the app asks for.
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, DriveService::class.java), it.get().onBind(Intent()))
        }).get()

    /** Launches MainActivity the way the launcher does, with DriveService ready to be bound. */
    fun startMain(): MainActivity {
        driveService
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity!!.get()
    }

    fun idle() {
        repeat(3) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    val messenger get() = activity!!.get().flutterEngine!!.dartExecutor.binaryMessenger

    /** Dart calls [method] on [channel]; the answer as text: success <value>, error …, notImplemented, or none. */
    fun call(channel: String, method: String, arguments: Any? = null): String {
        var answer = "no answer"
        messenger.invokeMethod(channel, method, decoded(arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = "success $result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                answer = "error $errorCode $errorMessage"
            }
            override fun notImplemented() { answer = "notImplemented" }
        })
        idle()
        return answer
    }

    /** Dart listens on [channel]; each event lands in the returned list. */
    fun listen(channel: String, events: MutableList<Any?> = mutableListOf()): MutableList<Any?> {
        messenger.listen(channel, null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                events.add("error $errorCode $errorMessage")
            }
            override fun endOfStream() { events.add("endOfStream") }
        })
        idle()
        return events
    }

    fun cancel(channel: String) = messenger.cancel(channel, null)

    /** Another app sends a broadcast; Android delivers it to the manifest's receivers. */
    fun broadcast(action: String, extras: Map<String, String> = emptyMap()) {
        val intent = Intent(action).setPackage(app.packageName)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        app.sendBroadcast(intent)
        idle()
    }

    /** The OpenCab provider app is installed and answers [token] or [error]. */
    fun provider(token: String?, error: String? = null) {
        IdentityProviderStandIn.token = token
        IdentityProviderStandIn.error = error
        val info = ProviderInfo().apply {
            authority = "$PROVIDER_PACKAGE.org.opencabstandard.identity"
            name = IdentityProviderStandIn::class.java.name
            packageName = PROVIDER_PACKAGE
        }
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = PROVIDER_PACKAGE; providers = arrayOf(info) })
    }

    /** JobScheduler runs each pending job; returns "<id> reschedule=<flag>" for each that finished. */
    fun runJobs(): List<String> {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        return scheduler.allPendingJobs.map { job ->
            scheduler.cancel(job.id)
            val controller = Robolectric.buildService(OpenCabBroadcastProcessingJob::class.java).create()
            val started = controller.get().onStartJob(jobParameters(job.id))
            idle()
            val shadow = shadowOf(controller.get())
            when {
                shadow.isJobFinished -> "${job.id} reschedule=${shadow.isRescheduleNeeded}"
                started -> "${job.id} running"
                else -> "${job.id} done"
            }
        }
    }

    /** WorkManager runs the enqueued periodic work once its period has passed. */
    fun runWork(): Int {
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        val infos = workManager.getWorkInfosByTag("com.pridatra.flutter.persistence.AppWorker").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        infos.forEach { driver.setPeriodDelayMet(it.id) }
        idle()
        return infos.size
    }

    /** The notifications the app shows: "<id> <channel> <title> | <text>". */
    fun notifications(): List<String> {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.activeNotifications.map {
            val extras = it.notification.extras
            "${it.id} ${it.notification.channelId} ${extras.getString("android.title")} | ${extras.getString("android.text")}"
        }
    }

    /** The app's file log, UMA-app.txt. */
    fun log(): String = File(app.filesDir, "logs/UMA-app.txt").readText()

    /** The FlutterSharedPreferences values. */
    fun storage(): Map<String, *> =
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).all.toSortedMap()

    companion object {
        const val PROVIDER_PACKAGE = "com.example.eld"

        /** A payload the identity provider app hands out: a valid OpenCab login. */
        fun payload(driverId: String = "7", vehicleId: String = "v1", token: String = "tkn") = JSONObject(
            mapOf("provider" to "eld", "server_url" to "https://example.org", "credential_id" to "cred-1",
                "credential_token" to token, "driver_id" to driverId, "vehicle_id" to vehicleId)).toString()

        /** Arguments as Flutter's message codec hands them over: HashMaps and ArrayLists. */
        fun decoded(value: Any?): Any? = when (value) {
            is Map<*, *> -> HashMap(value.mapValues { decoded(it.value) })
            is List<*> -> ArrayList(value.map { decoded(it) })
            else -> value
        }

        /** JobParameters as JobScheduler hands them to the job: only the id is set. */
        fun jobParameters(jobId: Int): JobParameters {
            val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
            var idSet = false
            val args = constructor.parameterTypes.map { type ->
                when (type) {
                    Int::class.javaPrimitiveType -> if (idSet) 0 else jobId.also { idSet = true }
                    Boolean::class.javaPrimitiveType -> false
                    Long::class.javaPrimitiveType -> 0L
                    else -> null
                }
            }
            constructor.isAccessible = true
            return constructor.newInstance(*args.toTypedArray()) as JobParameters
        }
    }
}
