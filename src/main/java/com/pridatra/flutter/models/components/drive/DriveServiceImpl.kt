/*
 * Hosts the drive controller as an Android service. Binding hands out a DriveServiceBinder from
 * the injected provider, and the controller is kept in the internal driveSdkController field. Each
 * start command logs an analytics event, sends a wake-up broadcast and asks to be restarted as
 * sticky. On destroy the controller is stopped, closed and dropped before the base class finishes.
 */
package com.pridatra.flutter.models.components.drive

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.persistence.WakeUpHandler
import com.pridatra.flutter.utils.Logger
import javax.inject.Inject
import javax.inject.Provider

open class DriveServiceImpl : Service() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var binderProvider: Provider<DriveServiceBinder>

    /**
     * Stays null until code in the module assigns a controller; onDestroy stops, closes and clears
     * whatever is there.
     */
    internal var driveSdkController: DriveSdkController? = null

    @Inject
    lateinit var logger: Logger

    private val tag: String = LogTag.svc("drive")

    override fun onCreate() {
        super.onCreate()
        logger.d(tag, "Did create DriveService", true)
    }

    override fun onBind(intent: Intent?): IBinder {
        logger.d(tag, "On Bind called")

        analytics.logEvent("drv_svc_on_bind", null)

        // The binder is taken from the provider on every onBind call.
        return binderProvider.get()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Returning START_STICKY makes the service restart if the service or the app gets killed
        logger.d(tag, "OnStart command called, Service is STICKY", true)

        analytics.logEvent("drv_svc_on_start_cmd", null)
        WakeUpHandler.sendWakeupBroadcast(this, "start-sticky")

        return START_STICKY
    }

    override fun onDestroy() {
        logger.d(tag, "OnDestroy command called", true)

        destroyDriveSdkController()
        analytics.logEvent("drv_svc_on_destroy", null)

        super.onDestroy()
    }

    private fun destroyDriveSdkController() {
        logger.d(tag, "Will destroy DriveManager", true)

        driveSdkController?.let {
            it.stop()
            it.close()

            logger.d(tag, "Successfully stopped and closed DriveManager", true)
        }

        // Cleared even when it was already null, so no later read sees a closed controller.
        driveSdkController = null

        logger.d(tag, "Did destroy DriveManager", true)
    }

}
