/*
 * Contract for starting DriveService, binding and unbinding contexts to it, and sending it
 * commands. The bind and unbind callbacks report success as a Boolean and may be left out.
 */
package com.pridatra.flutter.models.components.drive

import android.content.Context

import com.pridatra.flutter.ResultWrapper

interface DriveServiceManager {
    fun bindToContext(context: Context, result: ((Boolean) -> Unit)? = null)
    fun unbindFromContext(context: Context, result: ((Boolean) -> Unit)? = null)

    fun startService(context: Context)
    fun startForegroundService(context: Context)

    /**
     * Sends command to DriveService being served through DriveServiceBinder.
     */
    fun sendCommandToDriveService(
        command: DriveServiceCommand,
        result: ResultWrapper? = null,
        args: Map<String, Any>? = null
    )
}
