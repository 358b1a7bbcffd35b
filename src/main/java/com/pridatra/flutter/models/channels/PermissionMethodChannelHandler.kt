/*
 * Routes Flutter method-channel calls about permissions to a PermissionHandler and answers each
 * one through its MethodChannel.Result. onMethodCall picks the action by method name. Request
 * calls and status calls use the same permission-name strings, and the two location-service calls
 * reuse those paths with the fixed name "location_settings". Request calls reply from the
 * handler's callback, while status calls reply at once. Any exception thrown during dispatch, such
 * as an unknown name or a missing argument, is sent back as an error.
 */
package com.pridatra.flutter.models.channels

import com.pridatra.flutter.Host
import com.pridatra.flutter.models.components.permissions.PermissionHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles method-calls for requesting permissions from the user and determining the status of their permissions.
 */
class PermissionMethodChannelHandler(
    private val permissionHandler: PermissionHandler,
    private val host: Host
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            // If the "permissionName" argument is missing, !! throws a NullPointerException, and
            // the catch below turns it into an error result.
            when (call.method) {
                "requestPermission" -> requestPermission(call.argument("permissionName")!!, result)
                "hasPermission" -> hasPermission(call.argument("permissionName")!!, result)
                "enableLocationServices" -> requestPermission("location_settings", result)
                "isLocationServiceEnabled" -> hasPermission("location_settings", result)
                "areMandatoryDrivePermissionsGranted" -> areMandatoryDrivePermissionsGranted(result)
                "getRequiredDrivePermissionsStatus" -> getRequiredDrivePermissions(result)
                "getAllPermissionStatus" -> getAllPermissionStatus(result)
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // The error code is fixed, the failing method name is the message, and the full stack
            // trace is the details, so the Dart side can see which call failed and where.
            result.error("PermissionMethodChannelHandler", call.method, e.stackTraceToString())
        }
    }

    /**
     * The result is completed inside the handler's callback, so the reply goes out only when the
     * handler reports whether the permission was granted. An unknown name throws, and the catch in
     * onMethodCall reports it.
     */
    private fun requestPermission(permissionType: String, result: MethodChannel.Result) {
        when (permissionType) {
            "overlay" -> permissionHandler.requestToDisplayOverOtherApps { granted -> result.success(granted) }
            "location" -> permissionHandler.requestForLocationPermission { granted -> result.success(granted) }
            "background_location" -> permissionHandler.requestForBackgroundLocationPermission { granted -> result.success(granted) }
            "notification" -> permissionHandler.requestNotificationPermission { granted -> result.success(granted) }
            "location_settings" -> permissionHandler.requestLocationServices { granted -> result.success(granted) }
            else -> throw Exception("The permission-type $permissionType is not recognized.")
        }
    }

    /**
     * These checks reply right away. "location_settings" reports whether the device's location
     * services are on, not an app permission.
     */
    private fun hasPermission(permissionType: String, result: MethodChannel.Result) {
        when (permissionType) {
            "overlay" -> result.success(permissionHandler.hasOverlayPermission())
            "location" -> result.success(permissionHandler.hasLocationPermission())
            "background_location" -> result.success(permissionHandler.hasBackgroundLocationPermission())
            "notification" -> result.success(permissionHandler.hasNotificationPermission())
            "location_settings" -> result.success(permissionHandler.areLocationServicesEnabled())
            else -> throw Exception("The permission-type $permissionType is not recognized.")
        }
    }

    private fun getRequiredDrivePermissions(result: MethodChannel.Result) {
        permissionHandler.mandatoryDrivePermissionsStatus { requiredPermissions -> result.success(requiredPermissions) }
    }

    /**
     * This builds on the mandatory drive-permissions map. A copy is needed so a "notification"
     * entry can be added without changing the map passed to the callback.
     */
    private fun getAllPermissionStatus(result: MethodChannel.Result) {
        permissionHandler.mandatoryDrivePermissionsStatus { requiredPermissions ->
            val requiredPermissionsHashmap = requiredPermissions.toMutableMap()
            // On a host below Android T the reply matches getRequiredDrivePermissions, because no
            // notification entry is added.
            if (host.isAndroidTAndAbove()) {
                requiredPermissionsHashmap["notification"] = permissionHandler.hasNotificationPermission()
            }

            // The copy is sent back as a read-only map.
            result.success(requiredPermissionsHashmap.toMap())
        }
    }

    /**
     * This replies at once with the handler's single combined answer, not the map for each
     * permission.
     */
    private fun areMandatoryDrivePermissionsGranted(result: MethodChannel.Result) =
        result.success(permissionHandler.areMandatoryDrivePermissionsGranted())
}
