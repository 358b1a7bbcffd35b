package com.pridatra.flutter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.util.Collections
import java.util.WeakHashMap

/**
 * The user's part, for the tests and the session player. [permission] is a type the permission
 * channel knows (location, background_location, notification, overlay, location_settings) or an
 * Android permission name. The user's answer first becomes the host's state (the permission, the
 * overlay setting, location on or off); then the pending prompt for it, if any, is answered: the
 * system permission prompt (a denial makes Android show a rationale the first time and none the
 * second, "don't ask again"; a grant none), the app settings or overlay screen the user returns
 * from, or Google Play services' "turn on location" dialog (PlayServicesStandIn).
 */
fun answerPermissionPrompt(host: AppHost, permission: String, grant: Boolean) {
    val app = host.app
    val name = TYPES[permission] ?: permission
    when (name) {
        "overlay" -> ShadowSettings.setCanDrawOverlays(grant)
        "location_settings" -> shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
            setLocationEnabled(grant)
            setProviderEnabled(LocationManager.GPS_PROVIDER, grant)
        }
        else -> if (grant) shadowOf(app).grantPermissions(name) else shadowOf(app).denyPermissions(name)
    }
    val activity = host.activity?.get() ?: return host.idle()
    val shadow = shadowOf(activity)
    val pending = shadow.peekNextStartedActivityForResult()
    val screen = if (name == "overlay") Settings.ACTION_MANAGE_OVERLAY_PERMISSION else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    when {
        name == "location_settings" -> shadow.lastIntentSenderRequest?.takeIf { answered.add(it) }?.let {
            activity.activityResultRegistry.dispatchResult(it.requestCode,
                if (grant) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        }
        pending?.intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> {
            val request = shadow.lastRequestedPermission
            if (name !in request.requestedPermissions) return host.idle()
            shadow.nextStartedActivityForResult
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(
                name, !grant && !activity.shouldShowRequestPermissionRationale(name))
            // The permission controller's reply, as Activity gets it (which also ends the request:
            // Activity answers any other request while one is open with an empty result at once).
            shadow.receiveResult(pending.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                    request.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()))
        }
        pending?.intent?.action == screen -> {
            shadow.nextStartedActivityForResult
            // The user comes back from the screen with the back key.
            shadow.receiveResult(pending.intent, Activity.RESULT_CANCELED, null)
        }
    }
    host.idle()
}

/** The user clicks the settings (positive) or the other button of the dialog DialogPresenter shows. */
fun clickDialogButton(positive: Boolean) {
    val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
    check(dialog != null && dialog.isShowing) { "no dialog is showing" }
    dialog.getButton(if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEUTRAL).performClick()
    repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
}

private val TYPES = mapOf(
    "location" to Manifest.permission.ACCESS_FINE_LOCATION,
    "background_location" to Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    "notification" to Manifest.permission.POST_NOTIFICATIONS
)

/** Google Play services' dialogs already answered. */
private val answered: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
