/*
 * Holds the intent action strings the OpenCab receiver matches on, plus the values of the wakeup
 * broadcast's "trigger" extra.
 */
package com.pridatra.flutter.broadcastHelper

object Constants {
    const val VEHICLE_INFORMATION_CHANGED = "com.opencabstandard.VEHICLE_INFORMATION_CHANGED"
    const val ACTION_WAKEUP_BROADCAST = "com.pridatra.ACTION_WAKEUP_BROADCAST"
    const val ACTION_DRIVER_LOGIN = "org.opencabstandard.ACTION_DRIVER_LOGIN"
    const val ACTION_DRIVER_LOGOUT = "com.opencabstandard.ACTION_DRIVER_LOGOUT"
    const val ACTION_IDENTITY_INFORMATION_CHANGED =
        "org.opencabstandard.ACTION_IDENTITY_INFORMATION_CHANGED"
    /**
     * These trigger values choose which wakeup job id gets scheduled. Any other trigger value
     * makes the broadcast count as unrecognized.
     */
    const val WORK_MANAGER_TRIGGER = "work-manager"
    const val START_STICKY_TRIGGER = "start-sticky"
}
