/*
 * Declares the network calls the app makes: fetching the logged-in account, looking up a vehicle,
 * driver or reseller record by external id, and building a Basic authorization value. Each suspend
 * call takes that header value first and returns the raw Retrofit response, so callers check
 * status and body themselves.
 */
package com.pridatra.flutter.network

import com.pridatra.flutter.models.datamodels.DriverEntityResponse
import com.pridatra.flutter.models.datamodels.LoginEntity
import com.pridatra.flutter.models.datamodels.ResellerEntityResponse
import com.pridatra.flutter.models.datamodels.VmVehicleEntityResponse
import retrofit2.Response

interface ApiHelper {
    suspend fun getLoginDetail(authorization: String): Response<LoginEntity>
    suspend fun convertExternalVehicleId(
        authorization: String,
        externalId: String
    ): Response<VmVehicleEntityResponse>

    suspend fun convertExternalDriverId(
        authorization: String,
        externalId: String
    ): Response<DriverEntityResponse>

    suspend fun convertExternalResellerId(
        authorization: String,
        externalId: String
    ): Response<ResellerEntityResponse>

    /**
     * Produces the value passed as authorization to the other methods.
     */
    fun toHttpAuthString(username: String, password: String): String
}
