package com.pridatra.flutter.models.dagger.modules

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.location.LocationManager
import com.pridatra.flutter.Host
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * Application-wide helpers and system services. Logger and LocalStorage are one per application;
 * the system services are fetched again on each injection.
 */
@Module
@InstallIn(SingletonComponent::class)
class GeneralModule {

    @Provides
    @Singleton
    fun provideLogger(@ApplicationContext appContext: Context): Logger = Logger(appContext)

    /**
     * The application context binding is the Application itself, which LocalStorage needs.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(
        @ApplicationContext appContext: Context,
        host: Host,
        gson: Gson,
        logger: Logger
    ): LocalStorage = LocalStorage(appContext as Application, host, gson, logger)

    @Provides
    fun provideJobScheduler(@ApplicationContext appContext: Context): JobScheduler =
        appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Provides
    fun provideSettingsClient(@ApplicationContext appContext: Context): SettingsClient =
        LocationServices.getSettingsClient(appContext)

    @Provides
    fun provideLocationManager(@ApplicationContext appContext: Context): LocationManager =
        appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Asks Firebase Messaging for this device's token and logs the outcome once the request
     * completes. FirebaseApp is normally initialised at start by FirebaseInitProvider from the
     * google-services values in res; initializeApp is a no-op when that already happened.
     */
    @Provides
    @Named("fcm_token_registration_handler")
    fun provideFcmTokenRegistrationHandler(
        @ApplicationContext appContext: Context,
        logger: Logger
    ): () -> Unit = {
        val tag = LogTag.util("fcm_token")
        FirebaseApp.initializeApp(appContext)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logger.d(tag, "FCM token received: ${task.result}", true)
            } else {
                logger.e(tag, "FCM token request failed: ${task.exception}", true)
            }
        }
    }
}
