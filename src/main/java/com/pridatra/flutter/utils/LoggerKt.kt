@file:JvmName("LoggerKt")

package com.pridatra.flutter.utils

/**
 * Base name of every log file: UMA-app.txt and UMA-app-N.txt.
 */
const val LOG_FILE_PREFIX = "UMA-app"
/**
 * Total files kept, counting the current one.
 */
const val LOG_FILE_COUNT_LIMIT = 10
