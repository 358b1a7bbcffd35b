/*
 * Supplies DriveSdkMethodChannelHandler objects from three providers: an application Context, the
 * DriveServiceManager and a Logger. Each get resolves all three and constructs a new handler.
 * create serves callers that hold providers, and newInstance serves callers that hold plain
 * values.
 */
package com.pridatra.flutter.models.channels;

import android.content.Context;

import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveSdkMethodChannelHandler_Factory implements Factory<DriveSdkMethodChannelHandler> {
  private final Provider<Context> appContextProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<Logger> loggerProvider;

  public DriveSdkMethodChannelHandler_Factory(Provider<Context> appContextProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider, Provider<Logger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriveSdkMethodChannelHandler get() {
    // Nothing is cached, so each call builds a distinct handler. The providers may still hand
    // every handler the same Context, manager or Logger.
    return newInstance(appContextProvider.get(), driveServiceManagerProvider.get(), loggerProvider.get());
  }

  public static DriveSdkMethodChannelHandler_Factory create(Provider<Context> appContextProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider, Provider<Logger> loggerProvider) {
    return new DriveSdkMethodChannelHandler_Factory(appContextProvider, driveServiceManagerProvider, loggerProvider);
  }

  /**
   * Skips the providers and constructs the handler directly from the three values, in the same
   * order get uses.
   */
  public static DriveSdkMethodChannelHandler newInstance(Context appContext,
      DriveServiceManager driveServiceManager, Logger logger) {
    return new DriveSdkMethodChannelHandler(appContext, driveServiceManager, logger);
  }
}
