/*
 * Builds DriveServiceConnection objects with the injected logger, so callers supply only the
 * connect and disconnect callbacks.
 */
package com.pridatra.flutter.models.components.drive

import com.pridatra.flutter.utils.Logger
import javax.inject.Inject

class DriveServiceConnectionFactory @Inject constructor(
    private val logger: Logger
) {

    fun create(
        onConnectedCallback: ((Any) -> Unit)?,
        onDisconnectedCallback: ((Any) -> Unit)?
    ): DriveServiceConnection {
        return DriveServiceConnection(
            onConnectedCallback,
            onDisconnectedCallback,
            logger
        )
    }

}
