package com.pridatra.flutter.models.dagger.modules

import android.app.Application
import android.content.Context
import com.pridatra.flutter.Host
import com.pridatra.flutter.models.analytics.MoEngageWrapper
import com.pridatra.flutter.models.analytics.MoEngageWrapperImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.Analytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The four analytics backends AnalyticsImpl reports to, one of each per application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics()

    /**
     * Analytics.with keeps one client per process, made on the first call with the write key read
     * from the string resource analytics_write_key. A second application in the same process gets
     * that same client, because Segment refuses a second client with the same key.
     */
    @Provides
    @Singleton
    fun provideSegmentAnalytics(@ApplicationContext appContext: Context): Analytics =
        Analytics.with(appContext)

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics()

    /**
     * The application context binding is the Application itself, which MoEngageWrapperImpl needs.
     */
    @Provides
    @Singleton
    fun provideMoEngage(@ApplicationContext appContext: Context, host: Host): MoEngageWrapper =
        MoEngageWrapperImpl(appContext as Application, host)
}
