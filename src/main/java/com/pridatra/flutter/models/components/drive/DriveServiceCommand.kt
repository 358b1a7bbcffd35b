/*
 * Lists the commands a caller can send through runAction, each mapped to one handler.
 */
package com.pridatra.flutter.models.components.drive

enum class DriveServiceCommand {
    INITIALIZE,
    START,
    RUN_IN_FOREGROUND_MODE,
    RUN_IN_DEFAULT_MODE,
    STOP,
    SHOW_DASHBOARD,
    SHOW_RECALL,
    CLOSE,
    GET_SDK_VERSION,
    GET_INSTALLATION_ID,
    SET_OPTION,
    GET_OPTION,
    GET_PROPERTY,
    GET_DATA
}
