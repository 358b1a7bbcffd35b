/*
 * Supplies the MethodChannel.MethodCallHandler for drive calls by resolving the application
 * Context, the DriveServiceManager and the Logger and passing them to
 * DriveActivityModule.provideDriveSdkMethodChannel. The providers are stored when the factory is
 * created and queried only inside get(). The static method accepts the resolved values and rejects
 * a null result.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.flutter.plugin.common.MethodChannel;

import javax.inject.Provider;

public final class DriveActivityModule_ProvideDriveSdkMethodChannelFactory implements Factory<MethodChannel.MethodCallHandler> {
  private final DriveActivityModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<Logger> loggerProvider;

  public DriveActivityModule_ProvideDriveSdkMethodChannelFactory(DriveActivityModule module,
      Provider<Context> appContextProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MethodChannel.MethodCallHandler get() {
    // Queries the providers in the order context, manager, logger, once per call, so each get()
    // asks the module for a new handler.
    return provideDriveSdkMethodChannel(module, appContextProvider.get(), driveServiceManagerProvider.get(), loggerProvider.get());
  }

  public static DriveActivityModule_ProvideDriveSdkMethodChannelFactory create(
      DriveActivityModule module, Provider<Context> appContextProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider, Provider<Logger> loggerProvider) {
    return new DriveActivityModule_ProvideDriveSdkMethodChannelFactory(module, appContextProvider, driveServiceManagerProvider, loggerProvider);
  }

  public static MethodChannel.MethodCallHandler provideDriveSdkMethodChannel(DriveActivityModule instance,
      Context appContext, DriveServiceManager driveServiceManager, Logger logger) {
    // A null handler from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDriveSdkMethodChannel(appContext, driveServiceManager, logger));
  }
}
