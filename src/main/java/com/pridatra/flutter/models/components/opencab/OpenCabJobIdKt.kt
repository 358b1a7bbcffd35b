package com.pridatra.flutter.models.components.opencab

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
