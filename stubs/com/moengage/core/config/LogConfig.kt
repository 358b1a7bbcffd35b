// Stand-in for the MoEngage SDK (not served): com.moengage.core.config.LogConfig.
package com.moengage.core.config

/**
 * The SDK's log level and whether it also logs in release builds.
 */
data class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
