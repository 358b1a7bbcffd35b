/*
 * Implements ApiHelper by forwarding each suspend call unchanged to the injected Retrofit
 * ApiService. It adds no retries, error mapping or header handling of its own. Every response,
 * including non-2xx ones, reaches the caller as Retrofit returned it.
 */
package com.pridatra.flutter.network

import com.pridatra.flutter.models.datamodels.DriverEntityResponse
import com.pridatra.flutter.models.datamodels.LoginEntity
import com.pridatra.flutter.models.datamodels.ResellerEntityResponse
import com.pridatra.flutter.models.datamodels.VmVehicleEntityResponse
import javax.inject.Inject
import okhttp3.Credentials
import retrofit2.Response

class ApiHelperImpl @Inject constructor(private val apiService: ApiService) : ApiHelper {
    override suspend fun getLoginDetail(authorization: String): Response<LoginEntity> =
        apiService.getLoginDetail(authorization)

    override suspend fun convertExternalVehicleId(
        authorization: String,
        externalId: String
    ): Response<VmVehicleEntityResponse> =
        apiService.convertExternalVehicleId(authorization, externalId)

    override suspend fun convertExternalDriverId(
        authorization: String,
        externalId: String
    ): Response<DriverEntityResponse> =
        apiService.convertExternalDriverId(authorization, externalId)

    override suspend fun convertExternalResellerId(
        authorization: String,
        externalId: String
    ): Response<ResellerEntityResponse> =
        apiService.convertExternalResellerId(authorization, externalId)

    /**
     * Credentials.basic joins username and password with a colon and Base64-encodes the pair
     * (ISO-8859-1 by default). It prefixes "Basic ", so the result can go straight into the
     * Authorization header of the calls above.
     */
    override fun toHttpAuthString(username: String, password: String): String =
        Credentials.basic(username, password)
}
