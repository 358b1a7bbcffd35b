/*
 * Collects device state into a map for reporting. It records the battery level as a percentage and
 * whether the app is exempt from battery optimizations. On Android O and later it also records the
 * version names of the current system WebView and of Chrome. Each key is filled by a private
 * helper that reads a platform service, a sticky broadcast or the package manager.
 */
package com.pridatra.flutter.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.webkit.WebView

object DeviceInfo {
    fun getDeviceInfo(context: Context): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["batteryLevel"] = getBatteryLevel(context)
        map["batteryOptExempt"] = isAppIgnoringBatteryOptimizations(context)
        // getCurrentWebViewPackage exists only from API 26, so the webViewInfo key is absent on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            map["webViewInfo"] = getWebViewInfo(context)
        }
        return map
    }

    private fun isAppIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    private fun getBatteryLevel(context: Context): Float? {
        // A null receiver registers nothing and just returns the current sticky
        // ACTION_BATTERY_CHANGED intent. The result is null if no such intent is available.
        val batteryIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        return batteryIntent?.let { intent ->
            val batteryPercent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            batteryPercent / scale.toFloat()
        }
    }

    private fun getWebViewInfo(context: Context): Map<String, String> {
        val currentWebViewPackage = WebView.getCurrentWebViewPackage()
        val webViewVersion =
            if (currentWebViewPackage != null) currentWebViewPackage.versionName.toString() else ""
        return try {
            @SuppressLint("QueryPermissionsNeeded") val chromePackageInfo =
                context.packageManager.getPackageInfoCompat("com.android.chrome")
            mapOf("systemWebView" to webViewVersion, "chrome" to chromePackageInfo.versionName.toString())
        } catch (e: PackageManager.NameNotFoundException) {
            mapOf("systemWebView" to webViewVersion, "chrome" to "PackageNotFound")
        }
    }


    /**
     * API 33 added the PackageInfoFlags overload and deprecated the int form, so the call is
     * chosen by SDK level.
     */
    @Suppress("DEPRECATION")
    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            getPackageInfo(packageName, flags)
        }
}
