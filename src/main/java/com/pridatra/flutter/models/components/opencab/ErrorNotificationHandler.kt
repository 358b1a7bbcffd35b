/*
 * Turns start-up failures and connectivity changes into a warning notification that opens
 * MainActivity when tapped. notifyActionUnrecoverable is the single path to that notification. It
 * logs the InvalidEntityError, drops the stored broadcast payload and posts under a fixed
 * notification id, so a new error replaces the warning already shown. setInternetListener checks
 * connectivity once, then registers a default-network callback. On loss, that callback asks the
 * drive service for identityReady to decide which no-internet error to show. The companion keeps
 * one shared instance, created by the first getInstance call.
 */
package com.pridatra.flutter.models.components.opencab

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.MainActivity
import com.pridatra.flutter.ResultWrapper
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.models.components.drive.DriveServiceCommand
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.utils.Logger

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class ErrorNotificationHandler
@Inject
constructor(
    internal val logger: Logger,
    private val notificationHelper: NotificationHelper,
    private val driveServiceManager: DriveServiceManager,
    private val localStorage: LocalStorage
) {
    internal val tag = LogTag.broadcast("hndlr_errornotif")

    /** Called in scenarios where the om is unable to recover. */
    fun notifyActionUnrecoverable(error: InvalidEntityError, context: Context, result: ((Any?) -> Unit)? = null, ongoing:Boolean = true, setSilent:Boolean = false) {
        logger.e(tag, "Pridatra was unable to start with error: ${error.name} (${error.errorcode})", isKeyPointOfInterest = true)
        // Removes the saved flutter.broadcast_payload entry, so the payload tied to this failure
        // does not stay in local storage; the log line above carries both the name and the code,
        // e.g. NO_INTERNET (108).
        localStorage.remove("flutter.broadcast_payload")
        // ongoing and setSilent are passed straight to the helper and default to true and false;
        // timeout is always null here.
        notificationHelper.notify(
            notificationId = NotificationHelper.NOTIFICATION_ID_USER_WARNING,
            notification = notificationHelper.getNotification(
                title = error.title,
                contentText = error.message,
                pendingIntent = pendingMainActivityIntent(context),
                channelId = NotificationHelper.CHANNEL_ID_WARNINGS,
                timeout = null,
                setSilent = setSilent,
                ongoing = ongoing
            )
        )
        // Reports failure to the optional callback as false; with no callback nothing is reported.
        result?.invoke(false)
    }

    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
    // update it. From Android 12 an explicit mutability flag such as FLAG_IMMUTABLE is required.
    fun pendingMainActivityIntent(context: Context): PendingIntent = PendingIntent.getActivity(
        context,
        0,
        getMainActivityIntent(context),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from outside an Activity,
    // through the notification.
    private fun getMainActivityIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    fun setInternetListener(context: Context) {
        logger.d(tag, "Setting Internet Listener", true)
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This one-off check runs before the callback is registered, so a device that is already
        // offline gets the NO_INTERNET warning at once instead of waiting for onLost.
        if (!isNetworkAvailable(context)) {
            logger.d(tag, "No internet when creating internet listener", isKeyPointOfInterest = true)
            notifyActionUnrecoverable(InvalidEntityError.NO_INTERNET, context)
        }

        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    logger.d(tag,"Internet connection restored", true)
                    // Clears notifications through the helper each time a default network is
                    // regained, without checking which warning was shown.
                    notificationHelper.clearNotifications()
                    super.onAvailable(network)
                }

                override fun onLost(network: Network) {
                    // Only the exact string "true" for identityReady counts as running and selects
                    // the silent NO_INTERNET_PRIDATRA_IS_RUNNING (113) warning. Any other value,
                    // including null, selects the non-silent NO_INTERNET (108). A failed query
                    // only logs and posts nothing.
                    driveServiceManager.sendCommandToDriveService(
                        DriveServiceCommand.GET_PROPERTY,
                        ResultWrapper(
                            onSuccess = { result ->
                                val isIdentityReady = result == "true"
                                if(isIdentityReady){
                                    logger.d(tag, "No Internet Exception, Pridatra is running, showing error dialog", isKeyPointOfInterest = true)
                                    notifyActionUnrecoverable(InvalidEntityError.NO_INTERNET_PRIDATRA_IS_RUNNING, context, setSilent = true)
                                }else{
                                    notifyActionUnrecoverable(InvalidEntityError.NO_INTERNET, context)
                                    logger.d(tag, "No Internet Exception, Pridatra is not running", isKeyPointOfInterest = true)
                                }
                            },
                            onError = { _, _, _ ->
                                logger.e(tag, "An error occurred while getting identityReady property from the SDK", isKeyPointOfInterest = true)
                            }
                        ),
                        args = mapOf("property" to "identityReady")
                    )
                    super.onAvailable(network)
                }
            })
    }

    // Returns false when there is no active network or its capabilities are unknown. Only Wi-Fi,
    // cellular or Ethernet transports count as available. It checks the transport, not whether the
    // internet is actually reachable.
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    companion object {
        private val initialized = AtomicBoolean()
        private lateinit var INSTANCE: ErrorNotificationHandler

        @Synchronized
        fun getInstance(
            logger: Logger,
            notificationHelper: NotificationHelper,
            driveServiceManager: DriveServiceManager,
            localStorage: LocalStorage
        ): ErrorNotificationHandler {
            // Ensures that only one class instance is created and that all
            // secondary calls return the previously created instance
            if (!initialized.getAndSet(true)) {
                INSTANCE = ErrorNotificationHandler(
                    logger, notificationHelper,
                    driveServiceManager, localStorage
                )
            }

            return INSTANCE
        }
    }
}
