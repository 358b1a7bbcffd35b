package com.pridatra.flutter.models.components.opencab

/**
 * Each code is compared with a job id, so codes must stay unique; toOpenCabJobId repeats them and
 * must be kept in sync.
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
 * Returns null for any id outside the six OpenCabJobId codes, for example 12 or 54.
 */
fun Int.toOpenCabJobId(): OpenCabJobId? {
    return when (this) {
        50 -> OpenCabJobId.DRIVER_LOGIN
        51 -> OpenCabJobId.DRIVER_LOGOUT
        52 -> OpenCabJobId.IDENTITY_INFORMATION_CHANGED
        53 -> OpenCabJobId.VEHICLE_INFORMATION_CHANGED
        10 -> OpenCabJobId.WAKEUP_BROADCAST_WORK_MANAGER
        11 -> OpenCabJobId.WAKEUP_BROADCAST_START_STICKY
        else -> null
    }
}
