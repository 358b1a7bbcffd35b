// Stand-in for the MoEngage SDK (not served): com.moengage.core.config.FcmConfig.
package com.moengage.core.config

/**
 * Whether the SDK registers for FCM push tokens itself.
 */
data class FcmConfig(val isRegistrationEnabled: Boolean)
