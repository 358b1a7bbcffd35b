package com.pridatra.flutter.models.components.drive

import java.util.HashMap

/**
 * Receives each Pridatra exception as a map with exType, message and errorCode keys.
 */
interface ExceptionListener {
    abstract fun onException(exceptionInfo: HashMap<String, String?>)
}
