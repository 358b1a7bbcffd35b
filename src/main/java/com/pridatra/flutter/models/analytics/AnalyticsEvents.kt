/*
 * Holds event-name strings as companion constants so that callers share one spelling. The
 * constants are grouped by area: login state, battery optimizations, main activity visibility,
 * provider discovery, the drive service and the system webview package.
 */
package com.pridatra.flutter.models.analytics

class AnalyticsEvents {

    companion object {
        // User events
        const val APP_LOGIN = "native_app_login"
        const val APP_LOGOUT = "native_app_logout"

        // Battery optimizations
        const val BATTERY_OPTIMIZATIONS_STATUS = "battery_optimizations_status"

        // Main activity state
        const val ACTIVITY_MAIN_VISIBLE = "activity_main_is_visible"
        const val ACTIVITY_MAIN_IN_BACKGROUND = "activity_main_in_background"
        const val ACTIVITY_MAIN_NOT_LOADED = "activity_main_not_loaded"

        // OpenCab
        const val IDENTITY_CONTRACT_PROVIDER_APP_FOUND = "prvdr_opencab_found"

        // OpenCab discovery
        const val IDENTITY_CONTRACT_FOUND = "prvdr_opencab_identity_found"
        const val IDENTITY_CONTRACT_NOT_FOUND = "prvdr_opencab_identity_not_found"

        /**
         * These drive service names all share the drv_svc_ prefix.
         */
        const val DRIVE_SERVICE_DM_START = "drv_svc_dm_start"
        const val DRIVE_SERVICE_DM_STOP = "drv_svc_dm_stop"
        const val DRIVE_SERVICE_DM_START_FAILED = "drv_svc_dm_start_failed"
        const val DRIVE_SERVICE_ON_START_CMD = "drv_svc_on_start_cmd"
        const val DRIVE_SERVICE_ON_BIND = "drv_svc_on_bind"
        const val DRIVE_SERVICE_ON_DESTROY = "drv_svc_on_destroy"

        // System webview package
        const val SYSTEM_WEBVIEW_PACKAGE = "system_webview_package"
    }
}
