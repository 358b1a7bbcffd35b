/*
 * Application class that, once Hilt has injected its fields, registers AppLifecycleListener on the
 * process lifecycle, initialises the MoEngage SDK with notification, log, FCM and PushKit configs,
 * and starts a repeating task that logs device information. The TimerTask is stored both here and
 * on the listener, so the listener's onDestroy can cancel it. The companion also holds a
 * process-wide ignoreWakeUpBroadcast flag, and every change to it is logged with the caller's tag.
 */
package com.pridatra.flutter

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.utils.DeviceInfo
import com.pridatra.flutter.utils.Logger
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.model.SdkState
import com.moengage.flutter.MoEInitializer
import dagger.hilt.android.HiltAndroidApp
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@HiltAndroidApp
class PridatraApp : Hilt_PridatraApp() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var driveServiceManager: DriveServiceManager

    @Inject
    lateinit var appLifecycleListener: AppLifecycleListener

    /**
     * Daemon timer, so its thread does not keep the process alive.
     */
    private val timer = Timer(true)
    private var timerTask: TimerTask? = null
    private val tag = LogTag.app()

    companion object {
        private var _ignoreWakeUpBroadcast: Boolean = false
        // Read-only from outside; writes go through setIgnoreWakeUpBroadcast so old and new values
        // get logged.
        val ignoreWakeUpBroadcast: Boolean
            get() = _ignoreWakeUpBroadcast

        fun setIgnoreWakeUpBroadcast(
                shouldIgnore: Boolean,
                logger: Logger?,
                callerTag: String) {
            val oldValue = _ignoreWakeUpBroadcast
            _ignoreWakeUpBroadcast = shouldIgnore
            logger?.d("set_ignore_wakeup_broadcast",
                    "ignoreWakeUpBroadcast updated from $callerTag, oldValue:$oldValue, newValue:$_ignoreWakeUpBroadcast",
                    true)
        }
    }

    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate(), so this call must come before
        // any use of logger or appLifecycleListener.
        super.onCreate()
        setupForegroundBackgroundObserver()
        logger.d(tag, "$this -- UMA application did create")

        val builder = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_2)
                .configureNotificationMetaData(NotificationConfig(R.mipmap.ic_launcher_round, R.mipmap.ic_launcher))
                .configureLogs(LogConfig(5, true))
                .configureFcm(FcmConfig(true))
                .configurePushKit(PushKitConfig(true))

        MoEInitializer.initialiseDefaultInstance(applicationContext, builder, SdkState.ENABLED, true)

        // Skips scheduling when a task is already held, so no second task is started.
        if (timerTask == null) {
            scheduleBatteryOptimizationsLoggingTask(applicationContext)
        }
    }

    private fun setupForegroundBackgroundObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }

    private fun scheduleBatteryOptimizationsLoggingTask(context: Context) {
        val task = object : TimerTask() {
            override fun run() {
                val deviceInfo = DeviceInfo.getDeviceInfo(context)
                logger.d(tag, deviceInfo, true)
            }
        }
        timerTask = task
        // Without this handoff, nothing outside this class could cancel the task.
        appLifecycleListener.timerTask = task
        // TimerTask will run every 10 minutes
        timer.scheduleAtFixedRate(task, 0L, 600000L)
    }
}
