/*
 * Gives the integer job ids handled by the broadcast job service named cases with log identifiers,
 * and converts a raw id back to its case.
 */
package com.pridatra.flutter.models.components.opencab

/**
 * Each code is compared with a job id, so codes must stay unique.
 */
enum class OpenCabJobId(val code: Int, val identifier: String) {
    DRIVER_LOGIN(50, "driver-login"),
    DRIVER_LOGOUT(51, "driver-logout"),
    IDENTITY_INFORMATION_CHANGED(52, "identity-info-changed"),
    VEHICLE_INFORMATION_CHANGED(53, "vehicle-info-changed"),
    WAKEUP_BROADCAST_WORK_MANAGER(10, "wakeup-broadcast-work-manager"),
    WAKEUP_BROADCAST_START_STICKY(11, "wakeup-broadcast-start-sticky")
}

/**
 * Returns null for any other id. For example, 12 gives null and 11 gives
 * WAKEUP_BROADCAST_START_STICKY.
 */
fun Int.toOpenCabJobId(): OpenCabJobId? {
    return when (this) {
        OpenCabJobId.DRIVER_LOGIN.code -> OpenCabJobId.DRIVER_LOGIN
        OpenCabJobId.DRIVER_LOGOUT.code -> OpenCabJobId.DRIVER_LOGOUT
        OpenCabJobId.IDENTITY_INFORMATION_CHANGED.code -> OpenCabJobId.IDENTITY_INFORMATION_CHANGED
        OpenCabJobId.VEHICLE_INFORMATION_CHANGED.code -> OpenCabJobId.VEHICLE_INFORMATION_CHANGED
        OpenCabJobId.WAKEUP_BROADCAST_WORK_MANAGER.code -> OpenCabJobId.WAKEUP_BROADCAST_WORK_MANAGER
        OpenCabJobId.WAKEUP_BROADCAST_START_STICKY.code -> OpenCabJobId.WAKEUP_BROADCAST_START_STICKY
        else -> null
    }
}
