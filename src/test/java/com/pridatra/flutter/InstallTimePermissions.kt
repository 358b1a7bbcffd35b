package com.pridatra.flutter

import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Host part: Android grants a manifest's normal (install-time) permissions when the app is
 * installed, before any code runs; Robolectric grants none. Registered in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class InstallTimePermissions : ShadowContextImpl() {

    @Implementation
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int =
        if (permission in NORMAL) PackageManager.PERMISSION_GRANTED else super.checkPermission(permission, pid, uid)

    private companion object {
        val NORMAL = setOf(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.FOREGROUND_SERVICE",
            "android.permission.FOREGROUND_SERVICE_LOCATION",
            "android.permission.WAKE_LOCK"
        )
    }
}
