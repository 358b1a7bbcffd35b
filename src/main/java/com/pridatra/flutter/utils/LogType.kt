package com.pridatra.flutter.utils

/**
 * Log level of a Logger message. value is the label written in brackets at the start of each file
 * entry, e.g. "[DEBUG]".
 */
enum class LogType(val value: String) {
    INFO("INFO"),
    DEBUG("DEBUG"),
    WARNING("WARNING"),
    ERROR("ERROR")
}
