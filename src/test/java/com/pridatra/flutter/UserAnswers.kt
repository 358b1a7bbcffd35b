package com.pridatra.flutter

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The user's part: answers the pending permission prompt for [permission] (or, with none pending,
 * sets that permission's state as it was before any prompt).
 */
fun answerPermissionPrompt(host: AppHost, permission: String, grant: Boolean) {
    if (grant) shadowOf(host.app).grantPermissions(permission) else shadowOf(host.app).denyPermissions(permission)
    val activity = host.activity?.get() ?: return
    val request = shadowOf(activity).lastRequestedPermission ?: return
    if (permission !in request.requestedPermissions) return
    val results = request.requestedPermissions.map { host.app.checkSelfPermission(it) }.toIntArray()
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
}

/** The user taps a button of the dialog on screen: the positive one, or the other one. */
fun clickDialogButton(positive: Boolean) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.getButton(if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEUTRAL).performClick()
}
