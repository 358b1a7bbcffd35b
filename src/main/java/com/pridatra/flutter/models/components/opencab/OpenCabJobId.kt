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
