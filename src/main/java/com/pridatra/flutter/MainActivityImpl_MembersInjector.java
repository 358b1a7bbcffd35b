/*
 * Fills the ten injected fields of MainActivityImpl, with one Provider per field. The constructor
 * and create only store the providers, so nothing is resolved until injectMembers runs.
 * injectMembers calls get on each provider in declaration order and passes the value to a static
 * setter that writes the field directly, which needs the field to be visible from this package.
 * Each static setter can also be called alone to set one field. Every call resolves the providers
 * again, so whether two activities share an instance depends on each binding's scope.
 */
package com.pridatra.flutter;

import android.content.Context;

import com.pridatra.flutter.models.channels.NativeEventObserver;
import com.pridatra.flutter.models.channels.NativeMethodHandler;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Field injector for MainActivityImpl. The four channel handlers share two types, so the @Named
 * qualifier on each setter says which binding fills which field.
 */
public final class MainActivityImpl_MembersInjector implements MembersInjector<MainActivityImpl> {
  private final Provider<MainActivityObserver> mainActivityObserverProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<NativeMethodHandler> nativeMethodHandlerProvider;

  /**
   * DriveActivityModule binds this to a new DriveSdkMethodChannelHandler, which is built with the
   * application context.
   */
  private final Provider<MethodChannel.MethodCallHandler> driveSdkMethodChannelHandlerProvider;

  /**
   * DriveActivityModule binds this to a new DriveSdkEventStreamHandler, which is built with the
   * activity as its context.
   */
  private final Provider<EventChannel.StreamHandler> driveSdkEventStreamHandlerProvider;

  private final Provider<MethodChannel.MethodCallHandler> permissionMethodChannelHandlerProvider;

  private final Provider<EventChannel.StreamHandler> nativeEventStreamHandlerProvider;

  private final Provider<NativeEventObserver> nativeEventObserverProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * ApplicationContextModule is built with the PridatraApp instance in this graph, so this yields
   * the application rather than the activity.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Adjacent parameters share types: the drive and permission handlers are both MethodCallHandler,
   * and the two stream handlers are both StreamHandler. A swapped argument would still compile, so
   * the order must match create and the fields.
   */
  public MainActivityImpl_MembersInjector(
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NativeMethodHandler> nativeMethodHandlerProvider,
      Provider<MethodChannel.MethodCallHandler> driveSdkMethodChannelHandlerProvider,
      Provider<EventChannel.StreamHandler> driveSdkEventStreamHandlerProvider,
      Provider<MethodChannel.MethodCallHandler> permissionMethodChannelHandlerProvider,
      Provider<EventChannel.StreamHandler> nativeEventStreamHandlerProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider, Provider<Logger> loggerProvider,
      Provider<Context> appContextProvider) {
    this.mainActivityObserverProvider = mainActivityObserverProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.nativeMethodHandlerProvider = nativeMethodHandlerProvider;
    this.driveSdkMethodChannelHandlerProvider = driveSdkMethodChannelHandlerProvider;
    this.driveSdkEventStreamHandlerProvider = driveSdkEventStreamHandlerProvider;
    this.permissionMethodChannelHandlerProvider = permissionMethodChannelHandlerProvider;
    this.nativeEventStreamHandlerProvider = nativeEventStreamHandlerProvider;
    this.nativeEventObserverProvider = nativeEventObserverProvider;
    this.loggerProvider = loggerProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<MainActivityImpl> create(
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NativeMethodHandler> nativeMethodHandlerProvider,
      Provider<MethodChannel.MethodCallHandler> driveSdkMethodChannelHandlerProvider,
      Provider<EventChannel.StreamHandler> driveSdkEventStreamHandlerProvider,
      Provider<MethodChannel.MethodCallHandler> permissionMethodChannelHandlerProvider,
      Provider<EventChannel.StreamHandler> nativeEventStreamHandlerProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider, Provider<Logger> loggerProvider,
      Provider<Context> appContextProvider) {
    return new MainActivityImpl_MembersInjector(mainActivityObserverProvider, driveServiceManagerProvider, nativeMethodHandlerProvider, driveSdkMethodChannelHandlerProvider, driveSdkEventStreamHandlerProvider, permissionMethodChannelHandlerProvider, nativeEventStreamHandlerProvider, nativeEventObserverProvider, loggerProvider, appContextProvider);
  }

  @Override
  public void injectMembers(MainActivityImpl instance) {
    // Each get runs here, at injection time. If a provider throws, the fields set before it keep
    // their new values and the later ones keep their previous values.
    injectMainActivityObserver(instance, mainActivityObserverProvider.get());
    injectDriveServiceManager(instance, driveServiceManagerProvider.get());
    injectNativeMethodHandler(instance, nativeMethodHandlerProvider.get());
    // DriveActivityModule's providers for the two drive SDK handlers are unscoped, so each
    // injectMembers call builds a fresh pair for this activity.
    injectDriveSdkMethodChannelHandler(instance, driveSdkMethodChannelHandlerProvider.get());
    injectDriveSdkEventStreamHandler(instance, driveSdkEventStreamHandlerProvider.get());
    injectPermissionMethodChannelHandler(instance, permissionMethodChannelHandlerProvider.get());
    injectNativeEventStreamHandler(instance, nativeEventStreamHandlerProvider.get());
    injectNativeEventObserver(instance, nativeEventObserverProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectMainActivityObserver(MainActivityImpl instance,
      MainActivityObserver mainActivityObserver) {
    instance.mainActivityObserver = mainActivityObserver;
  }

  public static void injectDriveServiceManager(MainActivityImpl instance,
      DriveServiceManager driveServiceManager) {
    instance.driveServiceManager = driveServiceManager;
  }

  public static void injectNativeMethodHandler(MainActivityImpl instance,
      NativeMethodHandler nativeMethodHandler) {
    instance.nativeMethodHandler = nativeMethodHandler;
  }

  @Named("drive_sdk_method_channel_handler")
  public static void injectDriveSdkMethodChannelHandler(MainActivityImpl instance,
      MethodChannel.MethodCallHandler driveSdkMethodChannelHandler) {
    instance.driveSdkMethodChannelHandler = driveSdkMethodChannelHandler;
  }

  @Named("drive_sdk_event_stream_handler")
  public static void injectDriveSdkEventStreamHandler(MainActivityImpl instance,
      EventChannel.StreamHandler driveSdkEventStreamHandler) {
    instance.driveSdkEventStreamHandler = driveSdkEventStreamHandler;
  }

  @Named("permission_method_channel_handler")
  public static void injectPermissionMethodChannelHandler(MainActivityImpl instance,
      MethodChannel.MethodCallHandler permissionMethodChannelHandler) {
    instance.permissionMethodChannelHandler = permissionMethodChannelHandler;
  }

  @Named("native_event_stream_handler")
  public static void injectNativeEventStreamHandler(MainActivityImpl instance,
      EventChannel.StreamHandler nativeEventStreamHandler) {
    instance.nativeEventStreamHandler = nativeEventStreamHandler;
  }

  public static void injectNativeEventObserver(MainActivityImpl instance,
      NativeEventObserver nativeEventObserver) {
    instance.nativeEventObserver = nativeEventObserver;
  }

  public static void injectLogger(MainActivityImpl instance, Logger logger) {
    instance.logger = logger;
  }

  @ApplicationContext
  public static void injectAppContext(MainActivityImpl instance, Context appContext) {
    instance.appContext = appContext;
  }
}
