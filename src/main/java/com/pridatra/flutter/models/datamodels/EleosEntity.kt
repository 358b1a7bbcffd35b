/*
 * Gson binds these fields to snake_case JSON keys through SerializedName, and provider has no
 * annotation. Provider, serverUrl and both credential fields are non-null, while all six id fields
 * are nullable.
 */
package com.pridatra.flutter.models.datamodels

import com.google.gson.annotations.SerializedName

data class EleosEntity(val provider: String,
                       @SerializedName("server_url") val serverUrl: String,
                       @SerializedName("credential_id")val credentialId: String,
                       @SerializedName("credential_token")val credentialToken: String,
                       @SerializedName("vehicle_id")val vehicleId: String?,
                       @SerializedName("driver_id")val driverId: String?,
                       @SerializedName("reseller_id")val externalResellerId: String?,
                       @SerializedName("external_driver_id")val externalDriverId: String?,
                       @SerializedName("external_vehicle_id")val externalVehicleId: String?)
