/*
 * Retrofit interface for the GET endpoints the app reads. Each method sends the caller's
 * Authorization header. The three lookup endpoints pass the external id as the externalId__exact
 * query parameter, and the response is a wrapper around a list.
 */
package com.pridatra.flutter.network

import com.pridatra.flutter.models.datamodels.DriverEntityResponse
import com.pridatra.flutter.models.datamodels.LoginEntity
import com.pridatra.flutter.models.datamodels.ResellerEntityResponse
import com.pridatra.flutter.models.datamodels.VmVehicleEntityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's own path.
     */
    @GET("login/me/")
    suspend fun getLoginDetail(
        @Header("Authorization") authorization: String
    ): Response<LoginEntity>

    /**
     * Retrofit URL-encodes externalId into the query string, so ids with reserved characters are
     * sent intact.
     */
    @GET("vehicle/")
    suspend fun convertExternalVehicleId(
        @Header("Authorization") authorization: String,
        @Query("externalId__exact") externalId: String
    ): Response<VmVehicleEntityResponse>

    @GET("driver/")
    suspend fun convertExternalDriverId(
        @Header("Authorization") authorization: String,
        @Query("externalId__exact") externalId: String
    ): Response<DriverEntityResponse>

    @GET("reseller/")
    suspend fun convertExternalResellerId(
        @Header("Authorization") authorization: String,
        @Query("externalId__exact") externalId: String
    ): Response<ResellerEntityResponse>
}
