/*
 * Supplies the activity component with the drive SDK method and event channel handlers that
 * MainActivityImpl receives, plus a DriveManagerGetDataCallback. The @Named strings must match
 * those on MainActivityImpl_MembersInjector's setters exactly. That name is all that separates
 * these handlers from other MethodCallHandler and StreamHandler bindings, and a mismatch leaves
 * those fields without a binding when the graph is built.
 */
package com.pridatra.flutter.models.dagger.modules

import android.content.Context
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.models.channels.DriveSdkEventStreamHandler
import com.pridatra.flutter.models.channels.DriveSdkMethodChannelHandler
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.models.components.drive.ExceptionObserver
import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback
import com.pridatra.flutter.utils.Logger
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.qualifiers.ApplicationContext
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import javax.inject.Named

/**
 * Handlers for the drive SDK channels of the main activity, new for every injection.
 */
@Module
@InstallIn(ActivityComponent::class)
class DriveActivityModule {

    /**
     * Gets the application context rather than the activity, unlike the event stream handler
     * below. DriveServiceManager and Logger come from the graph unchanged.
     */
    @Provides
    @Named("drive_sdk_method_channel_handler")
    fun provideDriveSdkMethodChannel(
        @ApplicationContext appContext: Context,
        driveServiceManager: DriveServiceManager,
        logger: Logger
    ): MethodChannel.MethodCallHandler =
        DriveSdkMethodChannelHandler(appContext, driveServiceManager, logger)

    /**
     * Gets the activity as its context: events are posted on the activity's UI thread.
     */
    @Provides
    @Named("drive_sdk_event_stream_handler")
    fun provideDriveSdkEventStream(
        @ActivityContext activityContext: Context,
        propertyChangedObserver: DriveManagerPropertyChangedObserver,
        exceptionObserver: ExceptionObserver,
        logger: Logger,
        driveServiceManager: DriveServiceManager,
        notificationHelper: NotificationHelper,
        localStorage: LocalStorage
    ): EventChannel.StreamHandler = DriveSdkEventStreamHandler(
        activityContext,
        propertyChangedObserver,
        exceptionObserver,
        logger,
        driveServiceManager,
        notificationHelper,
        localStorage
    )

    /**
     * A callback built here gets no logger; the graph's own singleton, made through
     * DriveManagerGetDataCallback_Factory, gets one by field injection.
     */
    @Provides
    fun provideGetDataCallBack(gson: Gson): DriveManagerGetDataCallback =
        DriveManagerGetDataCallback(gson)
}
