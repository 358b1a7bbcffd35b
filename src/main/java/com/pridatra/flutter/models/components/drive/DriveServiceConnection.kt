/*
 * Tracks binding to the drive service. An arriving binder is kept only if it is a
 * DriveServiceBinder, and only then does the connected callback receive this connection, so the
 * caller can read serviceBinder.
 */
package com.pridatra.flutter.models.components.drive

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger

class DriveServiceConnection(
    private val onConnectedCallback: ((Any) -> Unit)?,
    private val onDisconnectedCallback: ((Any) -> Unit)?,
    private val logger: Logger
) : ServiceConnection {

    private val tag: String = LogTag.svc("conn")

    var serviceBinder: DriveServiceBinder? = null
        private set

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        logger.d(tag, "DriveService was bound", true)

        service.let { binder ->
            if (binder is DriveServiceBinder) {
                this.serviceBinder = binder

                onConnectedCallback?.invoke(this)
            }
        }
    }

    /**
     * serviceBinder is not cleared here, so it still refers to the old binder after a disconnect.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        logger.d(tag, "DriveService was unbound", true)

        onDisconnectedCallback?.invoke(this)
    }

}
