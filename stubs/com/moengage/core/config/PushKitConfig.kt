// Stand-in for the MoEngage SDK (not served): com.moengage.core.config.PushKitConfig.
package com.moengage.core.config

/**
 * Whether the SDK registers for Huawei Push Kit tokens itself.
 */
data class PushKitConfig(val isRegistrationEnabled: Boolean)
