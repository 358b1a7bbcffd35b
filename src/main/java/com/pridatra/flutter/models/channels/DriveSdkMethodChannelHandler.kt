/*
 * Serves the drive SDK method channel by mapping each Dart method name to a DriveServiceCommand
 * sent through DriveServiceManager. Each call gets a ResultWrapper around the Flutter Result, and
 * it travels with the command so the reply comes from the drive service side rather than from this
 * handler. Start and stop calls first schedule or cancel the AppWorker job, and start also sets
 * the wake-up broadcast flag. Unknown names get notImplemented, and any exception thrown while
 * dispatching becomes a channel error.
 */
package com.pridatra.flutter.models.channels

import android.content.Context

import com.pridatra.flutter.PridatraApp
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.ResultWrapper
import com.pridatra.flutter.models.components.drive.DriveServiceCommand
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.persistence.AppWorker
import com.pridatra.flutter.utils.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Inject

class DriveSdkMethodChannelHandler @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private var driveServiceManager: DriveServiceManager,
    private val logger: Logger
): MethodChannel.MethodCallHandler {
    private val tag = LogTag.methodChannel("sdk_handler")

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            // The cast checks only that arguments are a Map or null. A non-map throws
            // ClassCastException, which the catch below reports, while key and value types stay
            // unchecked until the drive service reads them.
            @Suppress("UNCHECKED_CAST")
            val args = call.arguments as MutableMap<String, Any>?
            logger.d(tag, "Method channel Invoked ${call.method} call", true)
            // Adapts Result's success and error into lambdas, so the drive service answers through
            // the same Flutter Result without handling channel types itself.
            val resultWrapper = ResultWrapper(
                { result.success(it) },
                { code: String, msg: String?, details: Any? -> result.error(code, msg, details) }
            )
            // Commands that pass args on may receive null when Dart sends no arguments. Only
            // startDrive insists on them, and its !! throws NullPointerException, which becomes a
            // channel error. Hiding and showing the banner map to the default and foreground run
            // modes, and history and services map to the recall and dashboard commands.
            when (call.method) {
                "installationId" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_INSTALLATION_ID, resultWrapper)
                "initDrive" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.INITIALIZE, resultWrapper, args)
                "startDrive" -> handleDriveManagerStartCall(resultWrapper, args!!)
                "stopDrive" -> handleDriveManagerStopCall(resultWrapper)
                "closeDrive" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.CLOSE, resultWrapper)
                "sdkVersion" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_SDK_VERSION, resultWrapper)
                "getOption" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_OPTION, resultWrapper, args)
                "setOption" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.SET_OPTION, resultWrapper, args)
                "getProperty" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_PROPERTY, resultWrapper, args)
                "getData" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_DATA, resultWrapper, args)
                "hideDriveBanner" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.RUN_IN_DEFAULT_MODE, resultWrapper)
                "showDriveBanner" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.RUN_IN_FOREGROUND_MODE, resultWrapper)

                "showHistory" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.SHOW_RECALL, resultWrapper)
                "showServices" -> driveServiceManager.sendCommandToDriveService(DriveServiceCommand.SHOW_DASHBOARD, resultWrapper)
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // The method name goes out as the error message and the exception's stack trace as the
            // details, since the message codec cannot encode an exception.
            result.error("Exception encountered", call.method, e.stackTraceToString())
        }
    }

    /**
     * The worker is cancelled before STOP is sent, so it is gone even if the stop command then
     * fails.
     */
    private fun handleDriveManagerStopCall(resultWrapper: ResultWrapper) {
        AppWorker.cancelWorker(appContext)
        logger.d(tag, "$this -- did cancel work manager task",true)
        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.STOP, resultWrapper)
    }

    /**
     * The flag is set true before the worker is scheduled and START is sent. A later "started"
     * property change seen by DriveSdkEventStreamHandler overwrites it with the reported value.
     */
    private fun handleDriveManagerStartCall(resultWrapper: ResultWrapper, args: MutableMap<String, Any>) {
        PridatraApp.setIgnoreWakeUpBroadcast(true, logger, tag)
        AppWorker.scheduleWorker(appContext)
        logger.d(tag, "$this -- did schedule work manager",true)
        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.START, resultWrapper, args)
    }
}
