/*
 * Receives OpenCab and wakeup broadcasts, maps each action to an OpenCabJobId code, and hands the
 * work to the JobScheduler through a JobInfo built by OpenCabJobInfoFactory. Login and identity
 * changes also set the app's ignore-wakeup flag and schedule the AppWorker, while logout cancels
 * it; both worker steps depend on isAppWorkerUsable. Each recognized action also posts a
 * notification, is logged to analytics, and sets a local-storage flag. That flag decides whether
 * later notifications pass "Heads Up" or "Pridatra" as a label. Dependencies are field-injected
 * and must be filled before onReceive runs.
 */
package com.pridatra.flutter.broadcastHelper

import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pridatra.flutter.PridatraApp
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.R
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.helper.OpenCabJobInfoFactory
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.models.components.opencab.OpenCabJobId
import com.pridatra.flutter.persistence.AppWorker
import com.pridatra.flutter.utils.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The class is open for subclassing. Its lateinit fields throw
 * UninitializedPropertyAccessException if they are read before injection sets them.
 */
open class OpenCabBroadcastReceiver : BroadcastReceiver() {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var driveServiceManager: DriveServiceManager

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var jobScheduler: JobScheduler

    @Inject
    lateinit var openCabJobInfoFactory: OpenCabJobInfoFactory

    private val logTag = LogTag.broadcast("opencab_rcvr")

    /**
     * When false, the app worker is neither scheduled nor cancelled on login, identity change or logout.
     */
    var isAppWorkerUsable = true

    override fun onReceive(context: Context, intent: Intent) {
        logger.d(logTag, "$this -- will receive broadcast intent with action ${intent.action}", true)
        val action = intent.action

        // Drop the broadcast if there is no action provided
        action?.let {

            // Zero stands for an unrecognized action. The checks below rely on it to skip the
            // worker steps and to return before notifying or scheduling.
            val jobId = when (action) {

                Constants.ACTION_DRIVER_LOGIN -> OpenCabJobId.DRIVER_LOGIN.code

                Constants.ACTION_IDENTITY_INFORMATION_CHANGED ->
                    OpenCabJobId.IDENTITY_INFORMATION_CHANGED.code

                Constants.ACTION_DRIVER_LOGOUT -> OpenCabJobId.DRIVER_LOGOUT.code

                Constants.VEHICLE_INFORMATION_CHANGED -> OpenCabJobId.VEHICLE_INFORMATION_CHANGED.code

                Constants.ACTION_WAKEUP_BROADCAST -> {

                    // A wakeup broadcast with a missing or unknown trigger extra yields 0. It is
                    // then handled like an unknown action: a warning is logged and no job is
                    // scheduled.
                    when (intent.getStringExtra("trigger")) {

                        Constants.WORK_MANAGER_TRIGGER ->
                            OpenCabJobId.WAKEUP_BROADCAST_WORK_MANAGER.code

                        Constants.START_STICKY_TRIGGER ->
                            OpenCabJobId.WAKEUP_BROADCAST_START_STICKY.code

                        else -> 0
                    }
                }

                else -> 0
            }

            if (jobId == OpenCabJobId.DRIVER_LOGIN.code || jobId == OpenCabJobId.IDENTITY_INFORMATION_CHANGED.code) {
                // This flag is set before the worker check, so it is turned on even when
                // isAppWorkerUsable is false.
                PridatraApp.setIgnoreWakeUpBroadcast(true, logger, logTag)
                if (isAppWorkerUsable) {
                    AppWorker.scheduleWorker(appContext)
                }
                logger.d(logTag, "$this -- did schedule work manager", true)
            }

            if (jobId == OpenCabJobId.DRIVER_LOGOUT.code) {
                if (isAppWorkerUsable) {
                    AppWorker.cancelWorker(appContext)
                }
                logger.d(logTag, "$this -- did cancel work manager task", true)
            }

            // Login, identity and logout have already run their worker steps above. An
            // unrecognized action only logs a warning and returns, which skips notification,
            // analytics, scheduling and the received flag.
            if (jobId == 0) {

                logger.w(logTag, "Unrecognized broadcast action: ${intent.action}", true)
                return

            } else {

                // Only the first recognized broadcast is non-silent. For example, with the flag
                // unset the notification gets "Pridatra"; the flag is then set at the end, so the
                // next broadcast gets "Heads Up".
                if (hasAppReceivedABroadcastBefore()) {
                    notifyOfBroadcast(context, action, true)
                } else {
                    notifyOfBroadcast(context, action)
                }

                // Capture the action on regular message logging
                analytics.logEvent(action, null)

                // The job id chosen above is passed to the factory, which gives each action its
                // own JobInfo.
                val result = jobScheduler.schedule(
                    openCabJobInfoFactory.create(
                        context,
                        jobId
                    )
                )

                // The scheduling outcome is only logged. A failure does not stop the received flag
                // from being set below.
                when (result) {
                    JobScheduler.RESULT_SUCCESS -> {
                        logger.d(
                            logTag,
                            "OpenCabBroadcastProcessingJob was scheduled successfully",
                            true
                        )
                    }
                    JobScheduler.RESULT_FAILURE -> {
                        logger.e(
                            logTag,
                            "Failed to schedule the OpenCabBroadcastProcessingJob",
                            true
                        )
                    }
                    else -> {
                        logger.e(
                            logTag,
                            "Unknown scheduler result",
                            true
                        )
                    }
                }

                // This flag is written after every recognized broadcast, whatever the scheduling
                // result. hasAppReceivedABroadcastBefore reads the same key.
                localStorage.setBool("flutter.received_broadcast", true)

                logger.d(logTag, "$this -- did receive broadcast intent with action ${intent.action}", true)
            }
        } ?: run {
            // This branch is reached only when intent.action is null.
            logger.d(logTag, "$this -- ignoring broadcast with no action", true)
        }
    }

    /**
     * Builds one notification that uses the broadcast-received string as its title and shows the
     * raw action. It then posts it under the single NOTIFICATION_ID_OPENCAB_BROADCAST id.
     */
    private fun notifyOfBroadcast(context: Context, action: String, isSilent: Boolean = false) {
        val notification = notificationHelper.getNotification(
            context.getString(R.string.open_cab_broadcast_received_title),
            action,
            null,
            if (isSilent) "Heads Up" else "Pridatra",
            10000L
        )
        logger.d(logTag, "Notifying for received broadcast", true)
        notificationHelper.notify(NotificationHelper.NOTIFICATION_ID_OPENCAB_BROADCAST, notification)
    }

    /**
     * Returns false until onReceive has stored the flag for a recognized broadcast, because a
     * missing key defaults to false.
     */
    private fun hasAppReceivedABroadcastBefore(): Boolean {
        return localStorage.getBool("flutter.received_broadcast", false)
    }

}
