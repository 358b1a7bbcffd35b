// Stand-in for the MoEngage SDK (an analytics / engagement service, not served): com.moengage.core.MoEngage.
// Records its configuration to logcat. Both builder forms the app uses are here: the data centre
// given to the constructor, or set with setDataCenter.
package com.moengage.core

import android.app.Application
import android.util.Log
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig

/**
 * A built configuration, handed to [initialise].
 */
class MoEngage private constructor(private val builder: Builder) {

    override fun toString(): String = builder.toString()

    /**
     * Collects the configuration; each configure call replaces the earlier value of its kind.
     */
    class Builder(private val application: Application, private val appId: String) {
        private var dataCenter: DataCenter? = null
        private var notificationConfig: NotificationConfig? = null
        private var logConfig: LogConfig? = null
        private var fcmConfig: FcmConfig? = null
        private var pushKitConfig: PushKitConfig? = null

        constructor(application: Application, appId: String, dataCenter: DataCenter) :
            this(application, appId) {
            this.dataCenter = dataCenter
        }

        fun setDataCenter(dataCenter: DataCenter): Builder = apply { this.dataCenter = dataCenter }

        fun configureNotificationMetaData(config: NotificationConfig): Builder =
            apply { notificationConfig = config }

        fun configureLogs(config: LogConfig): Builder = apply { logConfig = config }

        fun configureFcm(config: FcmConfig): Builder = apply { fcmConfig = config }

        fun configurePushKit(config: PushKitConfig): Builder = apply { pushKitConfig = config }

        fun build(): MoEngage = MoEngage(this)

        override fun toString(): String =
            "appId=$appId, app=${application.packageName}, dataCenter=$dataCenter, " +
                "notification=$notificationConfig, log=$logConfig, fcm=$fcmConfig, pushKit=$pushKitConfig"
    }

    companion object {
        private const val TAG = "MoEngage"

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            Log.i(TAG, "initialise $moEngage")
        }
    }
}
