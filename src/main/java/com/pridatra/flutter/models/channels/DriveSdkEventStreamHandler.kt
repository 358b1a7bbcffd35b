/*
 * Bridges the drive SDK's property-change and exception notifications to a Flutter event channel.
 * When Dart starts listening, onListen registers one listener with each observer. Both listeners
 * turn their payload into a JSON string with Gson and post it to the event sink on the activity's
 * UI thread. Property changes also cause side effects: the wake-up broadcast flag follows
 * "started", and a true "identityReady" asks the drive service for foreground mode. onCancel
 * clears both listeners.
 */
package com.pridatra.flutter.models.channels

import android.app.Activity
import android.content.Context

import com.pridatra.flutter.PridatraApp
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver
import com.pridatra.flutter.models.components.drive.DrivePropertyChange
import com.pridatra.flutter.models.components.drive.DriveServiceCommand
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.models.components.drive.ExceptionListener
import com.pridatra.flutter.models.components.drive.ExceptionObserver
import com.pridatra.flutter.models.components.drive.PropertyChangeListener
import com.pridatra.flutter.models.components.opencab.ErrorNotificationHandler
import com.pridatra.flutter.utils.Logger
import com.google.gson.GsonBuilder

import io.flutter.plugin.common.EventChannel

import java.util.HashMap

import javax.inject.Inject

class DriveSdkEventStreamHandler @Inject constructor(
    private val context: Context,
    private val propertyChangeObserver: DriveManagerPropertyChangedObserver,
    private val exceptionObserver: ExceptionObserver,
    private val logger: Logger,
    private val driveServiceManager: DriveServiceManager,
    private val notificationHelper: NotificationHelper,
    private val localStorage: LocalStorage
): EventChannel.StreamHandler {
    private val tag = LogTag.eventChannel("stream_hndlr")
    /**
     * Taken from getInstance rather than constructed here, and used only to start the connectivity
     * listener in onListen.
     */
    private val errorNotificationHandler: ErrorNotificationHandler =
        ErrorNotificationHandler.getInstance(logger, notificationHelper, driveServiceManager, localStorage)

    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        propertyChangeObserver.setListener(object : PropertyChangeListener {
            override fun onPropertyChange(drivePropertyChange: DrivePropertyChange) {
                // The flag takes the new value read as a Boolean: only "true", ignoring case,
                // gives true, so any other value clears the flag that handleDriveManagerStartCall
                // in DriveSdkMethodChannelHandler sets before starting.
                if (drivePropertyChange.name == "started") PridatraApp.setIgnoreWakeUpBroadcast(drivePropertyChange.newValue.toBoolean(), logger, tag)

                // Both conditions must hold, so identityReady changing to false sends nothing.
                if (drivePropertyChange.name == "identityReady" && drivePropertyChange.newValue == "true") {
                    logger.d(tag, "Drive Manager started successfully")
                    // No result wrapper is passed, so nothing here waits on or reports the
                    // command's outcome.
                    driveServiceManager.sendCommandToDriveService(DriveServiceCommand.RUN_IN_FOREGROUND_MODE)
                }

                // The whole change object is sent as JSON, even for names that caused no side
                // effect above, so Dart must decode the string. The cast below needs the injected
                // context to be an Activity, or the first event throws ClassCastException.
                val json = GsonBuilder().create().toJson(drivePropertyChange)
                (context as Activity).runOnUiThread {
                    eventSink?.success(json)
                }
            }
        })

        // start observing for connection changes
        errorNotificationHandler.setInternetListener(context)

        // Exceptions go to the same sink as property changes, so Dart receives both as JSON
        // strings on one stream and must tell them apart by their fields.
        exceptionObserver.setListener(object : ExceptionListener {
            override fun onException(exceptionInfo: HashMap<String, String?>) {
                val json = GsonBuilder().create().toJson(exceptionInfo)
                (context as Activity).runOnUiThread {
                    eventSink?.success(json)
                }
            }
        })
    }

    /**
     * Only the two observer listeners are cleared; the internet listener started in onListen is
     * left in place.
     */
    override fun onCancel(arguments: Any?) {
        propertyChangeObserver.setListener(null)
        exceptionObserver.setListener(null)
    }
}
