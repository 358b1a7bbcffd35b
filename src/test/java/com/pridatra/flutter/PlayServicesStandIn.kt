package com.pridatra.flutter

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host part: Google Play services, another program on the device, is not installed on this host,
 * so play-services-location's SettingsClient fails with API_UNAVAILABLE (17). This stands in for
 * its location settings check, answered from the device's LocationManager: a high-accuracy request
 * (the only kind the app makes) is met when the GPS provider is on; otherwise the answer is
 * RESOLUTION_REQUIRED with the resolution Google Play services offers, its "turn on location"
 * dialog, which the user answers (UserAnswers). Registered in robolectric.properties.
 */
@Implements(LocationServices::class)
class PlayServicesStandIn {
    companion object {
        const val RESOLUTION_ACTION = "com.google.android.gms.location.settings.CHECK_LOCATION_SETTINGS"

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = object : SettingsClient {
            override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (gps) return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(
                    Status.RESULT_SUCCESS, LocationSettingsStates(true, network, false, true, true, false))))
                val dialog = PendingIntent.getActivity(context, 0,
                    Intent(RESOLUTION_ACTION).setPackage("com.google.android.gms"), PendingIntent.FLAG_IMMUTABLE)
                return Tasks.forException(ResolvableApiException(
                    Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", dialog)))
            }

            override fun isGoogleLocationAccuracyEnabled(): Task<Boolean> = Tasks.forResult(true)

            override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()
        }
    }
}
