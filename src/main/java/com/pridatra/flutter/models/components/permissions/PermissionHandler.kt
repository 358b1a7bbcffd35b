/*
 * Runs Android permission requests and location-settings checks for one activity and reports each
 * outcome through a single pending callback. Each request method stores its callback in
 * resultCallback. It then either answers at once, shows a dialog that leads to the app's settings
 * page, or starts one of the launchers registered in init; that launcher's handler calls
 * sendResult. There is only one callback slot, so a request started before the previous one
 * finishes replaces the earlier callback. The has/are query methods read current state directly
 * and do not need the activity. When built without an activity, the dialog presenter and every
 * launcher are null and every request method answers false.
 */
package com.pridatra.flutter.models.components.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pridatra.flutter.Host
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.R
import com.pridatra.flutter.models.components.DialogPresenter
import com.pridatra.flutter.models.components.DialogPresenterFactory
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

/**
 * The activity is nullable and is supplied when the instance is created. fcmTokenHandler and
 * dialogPresenterFactory are used only inside init, so they are not kept as properties.
 */
class PermissionHandler @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted private val activity: ComponentActivity?,
    private val host: Host,
    @Named("fcm_token_registration_handler") fcmTokenHandler: () -> Unit,
    dialogPresenterFactory: DialogPresenterFactory,
    private val settingsClient: SettingsClient,
    private val localStorage: LocalStorage,
    private val locationManager: LocationManager
) {

    /**
     * This is the single pending-answer slot. It is null when no request is outstanding, and each
     * request method overwrites it before doing anything else.
     */
    private var resultCallback: ((Any?) -> Unit)? = null

    /**
     * This is null exactly when activity is null. Every use goes through ?., so a request that
     * reaches the dialog branch without a presenter shows nothing.
     */
    private val dialogPresenter: DialogPresenter?

    private val locPermLauncher: ActivityResultLauncher<String>?
    private val openSettingsLauncher: ActivityResultLauncher<Unit>?
    private val openBgSettingsLauncher: ActivityResultLauncher<Unit>?
    private val displayOverAppsPermLauncher: ActivityResultLauncher<Unit>?
    private val notificationPermLauncher: ActivityResultLauncher<String>?
    private val openNotificationSettingsLauncher: ActivityResultLauncher<Unit>?
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>?
    private val backgroundLocPermLauncher: ActivityResultLauncher<String>?

    //region Location request & settings
    private val locationRequest by lazy {
        // This request is built only to ask the settings client whether the device's location
        // settings can meet high-accuracy updates at a 1000 ms interval. It does not start any
        // location updates.
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()
    }

    /**
     * The builder is created once and lazily, and requestLocationServices calls build() on each
     * use.
     */
    private val locationSettingsRequestBuilder by lazy {
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    }
    //endregion

    // Permissions that have been asked for at least once, persisted across launches
    private val requestedPermissions: MutableSet<String> by lazy {
        // The set is read from storage once, on first access, and copied into a mutable set. Each
        // permission-result handler adds to it and writes the whole set back, so later launches
        // can tell a permission that was never asked from one that was denied.
        localStorage.getStringSet("flutter.requested_permissions", "")!!.toMutableSet()
    }

    // Delivers the result to the pending callback once, then clears it
    private fun sendResult(resultValue: Any?) {
        resultCallback?.invoke(resultValue)
        // The slot is cleared so that a later result, such as a second launcher callback, finds
        // nothing to invoke and cannot answer the same caller twice.
        resultCallback = null
    }

    /**
     * AndroidX only accepts registerForActivityResult before the activity reaches STARTED. This
     * constructor must therefore run during the activity's creation, and every launcher is
     * registered here rather than when it is first needed.
     */
    init {
        if (activity == null) {
            dialogPresenter = null

            locPermLauncher = null
            openSettingsLauncher = null
            openBgSettingsLauncher = null
            displayOverAppsPermLauncher = null
            notificationPermLauncher = null
            openNotificationSettingsLauncher = null
            locationSettingsLauncher = null
            backgroundLocPermLauncher = null
        } else {
            dialogPresenter = dialogPresenterFactory.create(activity)

            // The permission is recorded as asked before the result is sent. The next
            // requestForLocationPermission call uses that record to choose between the system
            // prompt and the settings dialog.
            locPermLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                requestedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                localStorage.setStringSet("flutter.requested_permissions", requestedPermissions)
                sendResult(isGranted)
            }

            // The settings screen returns no useful result code, so the answer is a fresh check of
            // hasLocationPermission taken when the user comes back.
            openSettingsLauncher = activity.registerForActivityResult(
                RequestPermissionInSettings { hasLocationPermission() }
            ) { isGranted: Boolean -> sendResult(isGranted) }

            // Every launcher property is a val, so each branch must assign all of them. Launchers
            // for features that need a newer Android version are set to null instead.
            if (host.isAndroidMAndAbove()) {
                displayOverAppsPermLauncher = activity.registerForActivityResult(
                    RequestDisplayOverOtherApps(activity)
                ) { hasOverlayPermission: Boolean -> sendResult(hasOverlayPermission) }

                // Notification permission only exists as a runtime permission from Android 13. On
                // a grant, fcmTokenHandler runs before the caller receives true.
                notificationPermLauncher = if (host.isAndroidTAndAbove()) {
                    activity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        requestedPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
                        localStorage.setStringSet("flutter.requested_permissions", requestedPermissions)
                        if (isGranted) fcmTokenHandler()
                        sendResult(isGranted)
                    }
                } else null

                // Coming back from the settings screen answers the notification permission state
                openNotificationSettingsLauncher = if (host.isAndroidTAndAbove()) {
                    activity.registerForActivityResult(
                        RequestPermissionInSettings { hasNotificationPermission() }
                    ) { isGranted: Boolean ->
                        if (isGranted) fcmTokenHandler()
                        sendResult(isGranted)
                    }
                } else null

                // Background location can be requested separately only from Android 10, so this
                // launcher exists only there.
                backgroundLocPermLauncher = if (host.isAndroidQAndAbove()) {
                    activity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        requestedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        localStorage.setStringSet("flutter.requested_permissions", requestedPermissions)
                        sendResult(isGranted)
                    }
                } else null

                openBgSettingsLauncher = if (host.isAndroidQAndAbove()) {
                    activity.registerForActivityResult(
                        RequestPermissionInSettings { hasBackgroundLocationPermission() }
                    ) { isGranted: Boolean -> sendResult(isGranted) }
                } else null
            } else {
                // On versions before M, every version-gated launcher is null. The request methods
                // answer directly before they would reach any of these launchers.
                displayOverAppsPermLauncher = null
                notificationPermLauncher = null
                openNotificationSettingsLauncher = null
                backgroundLocPermLauncher = null
                openBgSettingsLauncher = null
            }

            // This launcher is registered on every version because the location-settings
            // resolution does not depend on API level. RESULT_OK means the user accepted the
            // system dialog that changes the settings.
            locationSettingsLauncher = activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result: ActivityResult ->
                sendResult(result.resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * Below Android 13, notifications need no runtime grant, so this returns true without
     * checking.
     */
    fun hasNotificationPermission() =
        !host.isAndroidTAndAbove() || ContextCompat.checkSelfPermission(appContext,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Below Android 10, this reports true without calling canDrawOverlays.
     */
    fun hasOverlayPermission() =
        if (host.isAndroidQAndAbove()) Settings.canDrawOverlays(appContext) else true

    fun hasLocationPermission() = ContextCompat.checkSelfPermission(appContext,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Below Android 10 there is no separate background grant, so this returns true there.
     */
    fun hasBackgroundLocationPermission() =
        !host.isAndroidQAndAbove() || ContextCompat.checkSelfPermission(appContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * One enabled provider is enough. For example, with GPS off but network location on, this
     * returns true.
     */
    fun areLocationServicesEnabled() =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun areMandatoryDrivePermissionsAndSettingsGranted() =
        areLocationServicesEnabled() && areMandatoryDrivePermissionsGranted()

    /**
     * All three checks must pass. On versions where the background and overlay checks return true
     * by default, only the fine-location grant decides the result.
     */
    fun areMandatoryDrivePermissionsGranted() =
        hasLocationPermission() && hasBackgroundLocationPermission() && hasOverlayPermission()

    /**
     * Below Android 10, the background_location and overlay keys are left out rather than set to
     * false. For example, Android 9 with location on and granted gives {location_setting=true,
     * location=true}.
     */
    fun mandatoryDrivePermissionsStatus(result: (Map<String, Boolean>) -> Unit) {
        result(
            buildMap {
                put("location_setting", areLocationServicesEnabled())
                put("location", hasLocationPermission())
                if (host.isAndroidQAndAbove()) {
                    put("background_location", hasBackgroundLocationPermission())
                    put("overlay", hasOverlayPermission())
                }
            }
        )
    }

    fun requestNotificationPermission(result: (Any?) -> Unit) {
        resultCallback = result

        // Without an activity, nothing can be launched, so the stored callback is answered false
        // right away.
        activity ?: run { sendResult(false); return }

        if (!host.isAndroidTAndAbove()) {
            sendResult(true)
            return
        }

        // The permission has been asked before and the system no longer offers a rationale. In
        // that state the system prompt would not appear, so the user is sent to the settings page
        // instead.
        if (requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)
            && !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // The positive button opens settings, and the answer then arrives through
            // openNotificationSettingsLauncher. The negative button answers false directly.
            dialogPresenter?.show(
                null,
                message = appContext.getString(if (host.isAndroidQAndAbove())
                    R.string.permission_location_deny_10_and_above else R.string.permission_location_deny_pre_10),
                positiveButtonText = appContext.getString(R.string.settings_pageTitle),
                positiveBtnCallback = { _, _ ->
                    openNotificationSettingsLauncher?.launch(Unit)
                },
                negativeButtonText = appContext.getString(R.string.not_now),
                negativeBtnCallback = { _, _ -> sendResult(false) }
            )
        } else {
            // The permission has not been asked before, or a rationale can still be shown, so the
            // system prompt is launched and its handler records the request.
            notificationPermLauncher?.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    fun requestForLocationPermission(result: (Any?) -> Unit) {
        resultCallback = result

        activity ?: run { sendResult(false); return }

        // Before M, the request goes straight to the launcher without the rationale check.
        // locPermLauncher is registered on every version.
        if (!host.isAndroidMAndAbove()) {
            locPermLauncher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        // This uses the same asked-before test as requestNotificationPermission. On a positive
        // choice, the answer comes from openSettingsLauncher rechecking hasLocationPermission.
        if (requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialogPresenter?.show(
                null,
                message = appContext.getString(if (host.isAndroidQAndAbove())
                    R.string.permission_location_deny_10_and_above else R.string.permission_location_deny_pre_10),
                positiveButtonText = appContext.getString(R.string.settings_pageTitle),
                positiveBtnCallback = { _, _ ->
                    openSettingsLauncher?.launch(Unit)
                },
                negativeButtonText = appContext.getString(R.string.not_now),
                negativeBtnCallback = { _, _ -> sendResult(false) }
            )
        } else {
            locPermLauncher?.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * The exception is thrown after the callback has been stored, and the callback is not invoked
     * on that path. The caller receives the exception instead of a result.
     */
    @Throws(Exception::class)
    fun requestForBackgroundLocationPermission(result: (Any?) -> Unit) {
        resultCallback = result

        activity ?: run { sendResult(false); return }

        // Before Android 10, this answers false rather than launching anything.
        if (!host.isAndroidQAndAbove()) {
            sendResult(false)
            return
        }

        // Fine location is checked first, so background access is only ever requested on top of an
        // existing foreground grant.
        if (!hasLocationPermission())
            throw Exception("Foreground location permission must be granted first before requesting access to background location")

        // This uses the same asked-before test, but the dialog uses the background-location
        // message and sends the user to openBgSettingsLauncher.
        if (requestedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            dialogPresenter?.show(
                null,
                message = appContext.getString(R.string.permission_bg_location),
                positiveButtonText = appContext.getString(R.string.settings_pageTitle),
                positiveBtnCallback = { _, _ ->
                    openBgSettingsLauncher?.launch(Unit)
                },
                negativeButtonText = appContext.getString(R.string.not_now),
                negativeBtnCallback = { _, _ -> sendResult(false) }
            )
        } else {
            backgroundLocPermLauncher?.launch(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
    }

    fun requestToDisplayOverOtherApps(result: (Any?) -> Unit) {
        resultCallback = result

        activity ?: run { sendResult(false); return }

        // Before M, no overlay permission is requested, and the request answers true.
        if (!host.isAndroidMAndAbove()) {
            sendResult(true)
            return
        }

        // The answer comes from RequestDisplayOverOtherApps.parseResult rechecking
        // hasOverlayPermission.
        displayOverAppsPermLauncher?.launch(Unit)
    }

    fun requestLocationServices(result: (Any?) -> Unit) {
        resultCallback = result

        activity ?: run { sendResult(false); return }

        // The settings client answers asynchronously through the Task listeners below. The
        // callback therefore stays stored until one of them fires.
        val locationSettingsResponseTask = settingsClient.checkLocationSettings(
            locationSettingsRequestBuilder.build()
        )

        // Success means the current settings already satisfy the request, so no dialog is shown.
        locationSettingsResponseTask.addOnSuccessListener { _: LocationSettingsResponse ->
            sendResult(true)
        }
        locationSettingsResponseTask.addOnFailureListener { exception: Exception ->
            if (exception is ResolvableApiException) {
                // If building or launching the IntentSender request throws, the catch answers
                // false so the caller still receives a result.
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(
                        exception.resolution
                    ).build()
                    locationSettingsLauncher?.launch(intentSenderRequest)
                } catch (_: Exception) {
                    sendResult(false)
                }
            } else {
                sendResult(false)
            }
        }
    }

    /**
     * This contract opens the app's details page in system settings. It ignores the returned
     * result code and reports whatever the supplied check function returns once the user comes
     * back.
     */
    inner class RequestPermissionInSettings(
        private val resultFunction: () -> Boolean
    ) : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.packageName)
            )
        }

        /**
         * The check runs when the result is delivered, so it reflects any change the user made on
         * the settings page.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultFunction()
    }

    /**
     * This contract opens the overlay-permission screen for this package. The intent is built from
     * createIntent's own context parameter.
     */
    inner class RequestDisplayOverOtherApps(private val context: Context) :
        ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.packageName)
            )
        }

        /**
         * The answer is a fresh hasOverlayPermission check rather than the screen's result code.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = hasOverlayPermission()
    }
}
