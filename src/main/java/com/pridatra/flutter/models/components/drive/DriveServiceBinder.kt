/*
 * Binder contract through which bound clients send commands to the drive service. Results and
 * errors come back through optional callbacks.
 */
package com.pridatra.flutter.models.components.drive

import android.os.Binder

abstract class DriveServiceBinder : Binder() {
    /**
     * Both args and the callbacks default to null, so a command can be sent with nothing else.
     */
    abstract fun runAction(
        command: DriveServiceCommand,
        args: Map<String, Any>? = null,
        onSuccess: ((Any) -> Unit)? = null,
        onFail: ((Error) -> Unit)? = null
    )
    abstract fun stopService()
}
