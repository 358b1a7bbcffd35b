// Stand-in for the MoEngage SDK (not served): com.moengage.core.config.NotificationConfig.
package com.moengage.core.config

/**
 * Icons (drawable or mipmap resource ids) for MoEngage notifications.
 */
data class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
