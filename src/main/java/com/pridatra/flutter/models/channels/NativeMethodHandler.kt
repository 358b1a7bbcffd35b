/*
 * Handles two calls on the native method channel: shutDown stops the drive service and closes the
 * app's task, and driveSdkVersion answers with a fixed version string.
 */
package com.pridatra.flutter.models.channels

import android.app.Activity
import android.content.Context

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

class NativeMethodHandler @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val context: Activity,
    private val logger: Logger
): MethodChannel.MethodCallHandler {
    private val tag = LogTag.methodChannel("native")
    /**
     * Field-injected, so it must be set before shutDown runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var driveServiceManager: DriveServiceManager

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val resultWrapper = ResultWrapper(
            { result.success(it) },
            { code: String, msg: String?, details: Any? -> result.error(code, msg, details) }
        )
        logger.d(tag, "Method channel Invoked ${call.method} call", true)
        when(call.method){
            "shutDown" -> handleShutDown()
            "driveSdkVersion" -> getDriveSdkVersion(resultWrapper)
        }
    }

    /**
     * The steps run in this order: cancel the worker, send STOP without a reply wrapper, unbind
     * from the application context, then finish and remove the activity's task.
     */
    private fun handleShutDown() {
        AppWorker.cancelWorker(appContext)
        logger.d(tag, "$this -- did cancel work manager task", true)
        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.STOP, null)
        driveServiceManager.unbindFromContext(appContext, null)
        context.finishAndRemoveTask()
    }

    /**
     * Returns a string literal rather than asking the drive service, unlike sdkVersion on the
     * drive channel, which sends GET_SDK_VERSION.
     */
    private fun getDriveSdkVersion(resultWrapper: ResultWrapper) {
        try {
            resultWrapper.success("2.2.4")
        } catch (e: Exception) {
            resultWrapper.error("ERROR", "Fail to get SDK version",null)
        }
    }

}
