/*
 * Process-wide lifecycle observer that logs foreground and background moves under the tag
 * "uma_lifecycle_app" and, on destroy, cancels the repeating TimerTask that PridatraApp hands it.
 * PridatraApp must set timerTask for the cancel path to act.
 */
package com.pridatra.flutter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.utils.Logger
import java.util.TimerTask
import javax.inject.Inject

class AppLifecycleListener @Inject constructor(
    private val driveServiceManager: DriveServiceManager,
    private val logger: Logger) : DefaultLifecycleObserver {

    private val tag = LogTag.gen("lifecycle_app")

    /**
     * Holds the repeating task PridatraApp schedules, so that task can be cancelled here.
     */
    var timerTask: TimerTask? = null

    override fun onStart(owner: LifecycleOwner) {
        logger.d(tag, "Application in foreground", true)
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.d(tag, "Application in background", true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Nulling after cancel makes a repeated destroy a no-op.
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        super.onDestroy(owner)
    }
}
