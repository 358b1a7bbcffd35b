/*
 * Hosts the Flutter engine and registers five platform channels on its binary messenger, two event
 * channels and three method channels, each delegating to an injected handler. On creation it hands
 * the activity lifecycle to the shared MainActivityObserver, then starts and binds the drive
 * service with the application context; on destroy it clears that lifecycle. Both
 * configureFlutterEngine and onCreate read injected fields, so injection must be complete before
 * either runs.
 */
package com.pridatra.flutter

import android.content.Context
import android.os.Bundle

import com.pridatra.flutter.models.channels.NativeEventObserver
import com.pridatra.flutter.models.channels.NativeMethodHandler
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.utils.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

import javax.inject.Inject
import javax.inject.Named

open class MainActivityImpl : FlutterFragmentActivity() {

    private val tag = LogTag.activity("main")

    /**
     * Channels are held as fields so each stays referenced after setup; because they are lateinit,
     * reading one before configureFlutterEngine has run throws.
     */
    private lateinit var nativeEventChannel: EventChannel
    private lateinit var nativeMethodChannel: MethodChannel
    private lateinit var methodChannelSdk: MethodChannel
    private lateinit var eventChannelSdk: EventChannel
    private lateinit var methodChannelPermission: MethodChannel

    @Inject
    lateinit var mainActivityObserver: MainActivityObserver

    @Inject
    lateinit var nativeEventObserver: NativeEventObserver

    @Inject
    @Named("native_event_stream_handler")
    lateinit var nativeEventStreamHandler: EventChannel.StreamHandler

    @Inject
    lateinit var nativeMethodHandler: NativeMethodHandler

    @Inject
    @Named("drive_sdk_event_stream_handler")
    lateinit var driveSdkEventStreamHandler: EventChannel.StreamHandler

    @Inject
    @Named("drive_sdk_method_channel_handler")
    lateinit var driveSdkMethodChannelHandler: MethodChannel.MethodCallHandler

    @Inject
    @Named("permission_method_channel_handler")
    lateinit var permissionMethodChannelHandler: MethodChannel.MethodCallHandler

    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var driveServiceManager: DriveServiceManager

    @Inject
    lateinit var logger: Logger

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        setupChannels(binaryMessenger)
    }

    /**
     * Each channel name must match the name used on the Dart side, and setting a handler on a name
     * already registered with the same messenger replaces the earlier handler.
     */
    private fun setupChannels(binaryMessenger: BinaryMessenger) {
        nativeEventChannel = EventChannel(binaryMessenger, "com.pridatra.flutter/events")
        nativeEventChannel.setStreamHandler(nativeEventStreamHandler)

        nativeMethodChannel = MethodChannel(binaryMessenger, "com.pridatra/nativeAndroid")
        nativeMethodChannel.setMethodCallHandler(nativeMethodHandler)

        methodChannelSdk = MethodChannel(binaryMessenger, "com.pridatra/drivesdk")
        methodChannelSdk.setMethodCallHandler(driveSdkMethodChannelHandler)

        eventChannelSdk = EventChannel(binaryMessenger, "com.pridatra/drivesdk/events")
        eventChannelSdk.setStreamHandler(driveSdkEventStreamHandler)

        methodChannelPermission = MethodChannel(binaryMessenger, "com.pridatra/permission")
        methodChannelPermission.setMethodCallHandler(permissionMethodChannelHandler)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets other singletons ask whether this activity exists or is in the foreground without
        // holding a reference to the activity itself.
        mainActivityObserver.setLifeCycle(lifecycle)
        // The application context is passed instead of this activity, so starting and binding the
        // service do not depend on this activity instance.
        driveServiceManager.startService(appContext)
        driveServiceManager.bindToContext(appContext, null)
        logger.d(tag, "$this -- did create")
    }

    override fun onDestroy() {
        logger.d(tag, "$this -- will destroy")
        // Once cleared, MainActivityObserver.isNotInMemory returns true and its other queries
        // return false.
        mainActivityObserver.setLifeCycle(null)
        logger.d(tag, "$this -- did destroy")
        super.onDestroy()
    }
}
