package com.pridatra.flutter.models.dagger.modules

import com.pridatra.flutter.network.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * The REST service behind ApiHelperImpl. The base URL is the system property
 * pridatra.api.base_url when set, else DEFAULT_BASE_URL, so a run can point it at another server.
 * Retrofit needs it to end with "/".
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideApiService(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    companion object {
        const val BASE_URL_PROPERTY = "pridatra.api.base_url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/api/"
    }
}
