/*
 * Binds the handlers that the main activity's Flutter channels use, built from the activity
 * context Hilt supplies for the ActivityComponent. The @Named strings are how injection sites pick
 * these bindings; renaming one here but not at the site leaves Hilt with a missing binding when it
 * compiles.
 */
package com.pridatra.flutter.models.dagger.modules

import android.content.Context
import androidx.activity.ComponentActivity
import com.pridatra.flutter.Host
import com.pridatra.flutter.models.channels.NativeEventObserver
import com.pridatra.flutter.models.channels.NativeEventStreamHandler
import com.pridatra.flutter.models.channels.PermissionMethodChannelHandler
import com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import javax.inject.Named

/**
 * Handlers for the native event and permission channels of the main activity, new for every
 * injection.
 */
@Module
@InstallIn(ActivityComponent::class)
class GeneralActivityModule {

    /**
     * The stream handler pairs the activity context with the injected NativeEventObserver; whether
     * activities share that observer depends on the observer's own binding, not on this module.
     */
    @Provides
    @Named("native_event_stream_handler")
    fun provideNativeEventStreamHandler(
        @ActivityContext activityContext: Context,
        nativeEventObserver: NativeEventObserver
    ): EventChannel.StreamHandler = NativeEventStreamHandler(activityContext, nativeEventObserver)

    /**
     * The activity context is the ComponentActivity whose result launchers the permission
     * handler registers.
     */
    @Provides
    @Named("permission_method_channel_handler")
    fun providePermissionMethodChannel(
        permissionHandlerFactory: PermissionHandlerFactory,
        @ActivityContext activityContext: Context,
        host: Host
    ): MethodChannel.MethodCallHandler = PermissionMethodChannelHandler(
        permissionHandlerFactory.create(activityContext as ComponentActivity),
        host
    )
}
