/*
 * Carries out drive commands sent to a bound service by passing each DriveServiceCommand to a
 * private handler. Each handler works on the service's DriveSdkController and answers through the
 * success or failure callback. The service is held only weakly and the controller lives on the
 * service. INITIALIZE must run first to create the controller, START begins it, and most other
 * commands fail with "not initialized" until then. Foreground mode posts an ongoing notification
 * that opens MainActivity, STOP and CLOSE remove it again, and CLOSE also drops the controller so
 * the next INITIALIZE builds a new one.
 */
package com.pridatra.flutter.models.components.drive

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import com.pridatra.flutter.Host
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.MainActivity
import com.pridatra.flutter.R
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.utils.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference

/**
 * The service is reached only through service.get(), so once it has been collected the handlers
 * find no controller and report failure, while init skips both callbacks.
 */
class DriveServiceBinderImpl @AssistedInject constructor(
    @Assisted private val service: WeakReference<DriveService>,
    @ApplicationContext private val appContext: Context,
    private val analytics: Analytics,
    private val driveSdkControllerFactory: DriveSdkControllerFactory,
    private val notificationHelper: NotificationHelper,
    private val localStorage: LocalStorage,
    private val host: Host,
    private val logger: Logger
) : DriveServiceBinder() {

    private val tag: String = LogTag.svc("binder")

    /**
     * Built once, on the first foreground request, and reused for every later notification from
     * this binder. FLAG_IMMUTABLE is added only when host.isAndroidMAndAbove() is true;
     * FLAG_UPDATE_CURRENT is always set.
     */
    private val driveServiceNotificationPendingIntent: PendingIntent by lazy {

        val mutableFlag = if (host.isAndroidMAndAbove())
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        PendingIntent.getActivity(
            appContext, 0,
            Intent(appContext, MainActivity::class.java),
            mutableFlag
        )
    }

    /**
     * INITIALIZE, START, SET_OPTION, GET_OPTION and GET_PROPERTY need non-null args. INITIALIZE,
     * START, SHOW_DASHBOARD, SHOW_RECALL, STOP, GET_SDK_VERSION, GET_OPTION and GET_PROPERTY need
     * both callbacks non-null, or the !! throws NullPointerException before any handler runs.
     * Where a callback may be null, the handler simply skips it.
     */
    override fun runAction(
        command: DriveServiceCommand,
        args: Map<String, Any>?,
        onSuccess: ((Any) -> Unit)?,
        onFail: ((Error) -> Unit)?
    ) {
        when(command) {
            DriveServiceCommand.INITIALIZE -> {
                init(args!!, onSuccess!!, onFail!!)
            }
            DriveServiceCommand.START -> {
                start(args!!, onSuccess!!, onFail!!)
            }
            DriveServiceCommand.RUN_IN_FOREGROUND_MODE -> {
                showBanner(onSuccess, onFail)
            }
            DriveServiceCommand.RUN_IN_DEFAULT_MODE -> {
                hideBanner(onSuccess, onFail)
            }
            DriveServiceCommand.SHOW_DASHBOARD -> {
                showDash(onSuccess!!, onFail!!)
            }
            DriveServiceCommand.SHOW_RECALL -> {
                showRecall(onSuccess!!, onFail!!)
            }
            DriveServiceCommand.STOP -> {
                stop(onSuccess!!, onFail!!)
            }
            DriveServiceCommand.CLOSE -> {
                close(onSuccess, onFail)
            }
            DriveServiceCommand.GET_SDK_VERSION -> {
                getDriveSDKVersion(onSuccess!!, onFail!!)
            }
            DriveServiceCommand.GET_INSTALLATION_ID -> {
                getInstallationId(onSuccess, onFail)
            }
            DriveServiceCommand.SET_OPTION -> {
                setOption(args!!, onSuccess, onFail)
            }
            DriveServiceCommand.GET_OPTION -> {
                getOption(args!!, onSuccess!!, onFail!!)
            }
            DriveServiceCommand.GET_PROPERTY -> {
                getProperty(args!!, onSuccess!!, onFail!!)
            }
            DriveServiceCommand.GET_DATA -> {
                getData(onSuccess, onFail)
            }
        }

        // Runs only after the handler returns normally, so failed commands are logged too; the
        // "credential" entry is removed from a copy of the map before logging.
        logger.d(tag, "command: $command , args: ${args?.minus("credential")}")
    }

    /***
     * Stop the bound service.
     */
    override fun stopService() {
        // Does nothing if the service has already been collected.
        service.get()?.stopSelf()
    }

    private fun getDriveSdkController(): DriveSdkController? {
        return service.get()?.driveSdkController
    }

    /**
     * When the service already holds a controller it reports success without reading args, so a
     * second INITIALIZE with another baseURL keeps the first controller. A missing "baseURL" fails
     * the call, a missing "configFilePath" is passed on as null, and a non-String value under
     * either key throws ClassCastException.
     */
    private fun init(
        args: Map<String, Any>,
        onSuccess: ((Any) -> Unit)?,
        onFail: ((Error) -> Unit)?
    ) {
        service.get()?.let { service ->
            if (service.driveSdkController == null) {
                val baseUrl = args.get("baseURL") as String?
                if (baseUrl != null) {
                    val configFilePath = args.get("configFilePath") as String?

                    service.driveSdkController =
                        driveSdkControllerFactory.create(baseUrl, configFilePath)

                    logger.d(tag, "Used $baseUrl to make a DriveSdkController", true)

                    onSuccess?.invoke(true)
                } else {
                    logger.e(tag, "'baseURL' (i.e. environment URL) not found. Not enable to initialize DriveSDK", true)
                    onFail?.invoke(Error("The environment base URL is not available"))
                }
            } else {
                logger.d(tag, "Service already has a controller, completing initDrive call without making another", true)
                onSuccess?.invoke(true)
            }

        }
    }

    /**
     * Success only means the start request was handed to the controller. The args go to the
     * controller unchanged, including any "credential" entry, and only the logged copy omits it.
     */
    private fun start(args: Map<String, Any>, onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        val driveManager = getDriveSdkController()

        if (driveManager != null) {
            driveManager.start(args)
            analytics.logEvent("drv_svc_dm_start", null)
            logger.d(tag, "DriveManager start request sent with entityInfo: ${args - "credential"}", true)

            onSuccess?.invoke(true)
        } else {
            analytics.logEvent("drv_svc_dm_start_failed", mapOf("reason" to "DriveManager not initialized."))
            onFail?.let {
                logger.e(tag, "DriveManager start request failed with entityInfo: ${args - "credential"}", true)
                onFail.invoke(Error("DriveManager failed to start."))
            }
        }
    }

    /**
     * Has three outcomes. A dead binder or a missing controller goes to onFail, and a controller
     * that is not started reports onSuccess(false) without posting anything. A started controller
     * moves the service to the foreground and reports onSuccess(true).
     */
    private fun showBanner(onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        if(isBinderAlive()) {
            getDriveSdkController()?.let { driveManager ->

                if (driveManager.isStarted()) {
                    // When host.isAndroidQAndAbove() is true the call also declares the location
                    // foreground service type; otherwise the two-argument startForeground gets the
                    // same notification.
                    if (host.isAndroidQAndAbove()) {
                        // Both branches use NOTIFICATION_ID_DRIVE_SERVICE, so a repeat request
                        // updates the one notification instead of adding another.
                        service.get()?.startForeground(NotificationHelper.NOTIFICATION_ID_DRIVE_SERVICE,
                            notificationHelper.getNotification(appContext.getString(R.string.foreground_service_notification_title),
                                appContext.getString(R.string.foreground_service_notification_text),
                                driveServiceNotificationPendingIntent,
                                "Location Tracking",
                                ongoing = true),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)

                    } else {
                        service.get()?.startForeground(NotificationHelper.NOTIFICATION_ID_DRIVE_SERVICE,
                            notificationHelper.getNotification(appContext.getString(R.string.foreground_service_notification_title),
                                appContext.getString(R.string.foreground_service_notification_text),
                                driveServiceNotificationPendingIntent,
                                "Location Tracking",
                                ongoing = true))
                        }

                    logger.d(tag, "'Pridatra is running' notification has been fired", true)

                    onSuccess?.invoke(true)
                } else {
                    logger.d(tag, "Ignoring 'showBanner'. DriveManager has not been started. ", true)
                    onSuccess?.invoke(false)
                }
            } ?: onFail?.invoke(Error("DriveManager not initialized"))
        } else {
            logger.d(tag, "Dead binder process", true)

            onFail?.invoke(Error("Dead binder process"))
        }
    }

    /**
     * Uses the same checks and results as showBanner, but it logs nothing on a dead binder.
     */
    private fun hideBanner(onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        if(isBinderAlive()) {
            getDriveSdkController()?.let { driveManager ->

                if (driveManager.isStarted()) {
                    stopForegroundService()
                    onSuccess?.invoke(true)
                } else {
                    logger.d(
                        tag,
                        "'hideBanner' was called but DriveManager has not been started. Ignoring request.", true
                    )

                    onSuccess?.invoke(false)
                }

            } ?: onFail?.invoke(Error("DriveManager not initialized"))
        } else {
            onFail?.invoke(Error("Dead binder process"))
        }
    }

    /**
     * Passes the controller's version value to onSuccess unchanged.
     */
    private fun getDriveSDKVersion(onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            onSuccess.invoke(driveManager.getDriveSdkVersion())
        } ?: onFail.invoke(Error("DriveManager not initialized."))
    }

    /**
     * The controller is stopped but stays on the service, so START can run again without another
     * INITIALIZE.
     */
    private fun stop(onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            driveManager.stop()
            stopForegroundService()
            analytics.logEvent("drv_svc_dm_stop", null)
            logger.d(tag, "DriveManager stopped successfully", true)

            onSuccess.invoke(true)
        } ?: onFail.let {
            logger.d(tag, "DriveSDK stop called but DriveManager not initialized.", true)
            onFail.invoke(Error("DriveSDK stop called but DriveManager not initialized"))
        }
    }

    /**
     * The controller is stopped before close() is called and is then dropped from the service, so
     * a later INITIALIZE creates a new one.
     */
    private fun close(onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        val driveManager = getDriveSdkController()

        if (driveManager != null) {
            driveManager.stop()
            stopForegroundService()
            driveManager.close()
            service.get()?.driveSdkController = null
            logger.d(tag, "DriveManager closed successfully", true)

            onSuccess?.invoke(true)
        } else {
            // With no controller and no onFail, the call ends without logging anything.
            onFail?.let {
                logger.d(tag, "DriveManager closed called but DriveManager not initialized", true)
                onFail.invoke(Error("DriveManager closed called but DriveManager not initialized"))
            }
        }
    }

    private fun showDash(onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            driveManager.showDashboard()
            onSuccess.invoke(true)
        } ?: onFail.invoke(Error("DriveManager not initialized"))
    }

    private fun showRecall(onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            driveManager.showRecall()
            onSuccess.invoke(true)
        } ?: onFail.invoke(Error("DriveManager not initialized"))
    }

    /**
     * onSuccess(true) only confirms that the request reached the controller; nothing from
     * getData() is passed back.
     */
    private fun getData(onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        val driveManager = getDriveSdkController()

        if (driveManager != null) {
            driveManager.getData()
            onSuccess?.invoke(true)
        } else {
            onFail?.invoke(Error("DriveSDK getData called Can't get data, throw an error"))
        }
    }

    /**
     * The whole args map is forwarded to the controller, and true is reported once that call
     * returns.
     */
    private fun setOption(args: Map<String, Any>, onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        val driveManager = getDriveSdkController()

        if (driveManager != null) {
            driveManager.setOption(args)
            onSuccess?.invoke(true)
        } else {
            onFail?.invoke(Error("DriveSDK setOption called DriveManager not initialized"))
        }
    }

    /**
     * Returns whatever the controller gives for the args map; onFail is reached only when there is
     * no controller.
     */
    private fun getOption(args: Map<String, Any>, onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            onSuccess.invoke(driveManager.getOption(args))
        } ?: onFail.invoke(Error("DriveSDK setOption called DriveManager not initialized"))
    }

    /**
     * With no controller the error is logged even when onFail is null.
     */
    private fun getInstallationId(onSuccess: ((Any) -> Unit)?, onFail: ((Error) -> Unit)?) {
        val driveManager = getDriveSdkController()

        if (driveManager != null) {
            onSuccess?.invoke(driveManager.getInstallationId())
        } else {
            logger.e(tag, "DriveManager not initialized.")
            onFail?.invoke(Error("DriveManager not initialized."))
        }
    }

    /**
     * The also block belongs to the elvis branch, so the log and onFail run only when there is no
     * controller.
     */
    private fun getProperty(args: Map<String, Any>, onSuccess: ((Any) -> Unit), onFail: ((Error) -> Unit)) {
        getDriveSdkController()?.let { driveManager ->
            onSuccess.invoke(driveManager.getProperty(args))
        } ?: logger.e(tag, "DriveManager not initialized.", true).also {
            onFail.invoke(Error("DriveManager not initialized"))
        }
    }

    /**
     * Both branches also remove the notification: STOP_FOREGROUND_REMOVE is used when
     * host.isAndroidNAndAbove() is true, and the boolean overload is used otherwise. hideBanner,
     * stop and close all call it.
     */
    private fun stopForegroundService() {
        if (host.isAndroidNAndAbove()) {
            service.get()?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            service.get()?.stopForeground(true)
        }
        logger.d(tag, "Stop foreground service call fired", true)
    }

}
