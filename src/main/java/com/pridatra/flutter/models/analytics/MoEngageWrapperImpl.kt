/*
 * Implements MoEngageWrapper on top of the MoEngage SDK. The SDK is configured and initialised in
 * the constructor, so every later call runs after initialisation. Each call fetches the MoEHelper
 * instance for the application context. Constructing another instance initialises the SDK again.
 */
package com.pridatra.flutter.models.analytics

import android.app.Application
import com.pridatra.flutter.Host
import com.pridatra.flutter.R
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.NotificationConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MoEngageWrapperImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Application,
    host: Host
) : MoEngageWrapper {

    init {
        val moEngage = MoEngage.Builder(applicationContext, "YOUR_MOENGAGE_APP_ID")
            .configureNotificationMetaData(
                NotificationConfig(
                    R.mipmap.ic_launcher_round,
                    R.mipmap.ic_launcher_round
                )
            )
            .setDataCenter(DataCenter.DATA_CENTER_2)


        // The FCM configuration is applied only on Android T and above; older versions keep the
        // builder's default.
        if (host.isAndroidTAndAbove()) {
            moEngage.configureFcm(FcmConfig(false))
        }

        MoEngage.initialise(moEngage.build())
    }

    override fun logIdentification(loginId: String) {
        MoEHelper.getInstance(applicationContext).setUniqueId(loginId)
    }

    override fun resetIdentity() {
        MoEHelper.getInstance(applicationContext).logoutUser()
    }

    /**
     * Sends one user-attribute call per map entry.
     */
    override fun updateUserProperties(properties: Map<String, String>) {
        properties.forEach {
            MoEHelper.getInstance(applicationContext).setUserAttribute(it.key, it.value)
        }
    }

    /**
     * Copies the string pairs into MoEngage Properties; an empty map yields an event with no
     * attributes.
     */
    override fun logEvent(eventName: String, properties: Map<String, String>) {
        val props = Properties()
        properties.forEach {
            props.addAttribute(it.key, it.value)
        }
        MoEHelper.getInstance(applicationContext).trackEvent(eventName, props)
    }
}
