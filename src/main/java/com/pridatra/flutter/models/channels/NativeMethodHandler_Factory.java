/*
 * Supplies NativeMethodHandler objects in two steps. get builds the handler from an application
 * Context, an Activity and a Logger, then sets its driveServiceManager field through
 * NativeMethodHandler_MembersInjector. Because of this split, the DriveServiceManager is not
 * available while the constructor runs, only after get returns.
 */
package com.pridatra.flutter.models.channels;

import android.app.Activity;
import android.content.Context;

import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeMethodHandler_Factory implements Factory<NativeMethodHandler> {
  private final Provider<Context> appContextProvider;

  /**
   * This provider supplies the Activity argument, while the Context provider above supplies
   * appContext.
   */
  private final Provider<Activity> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  public NativeMethodHandler_Factory(Provider<Context> appContextProvider,
      Provider<Activity> contextProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
  }

  @Override
  public NativeMethodHandler get() {
    // Four providers are resolved: three for the constructor arguments, then the manager. If the
    // manager's get throws, the handler already built is discarded and never returned.
    NativeMethodHandler instance = newInstance(appContextProvider.get(), contextProvider.get(), loggerProvider.get());
    NativeMethodHandler_MembersInjector.injectDriveServiceManager(instance, driveServiceManagerProvider.get());
    return instance;
  }

  public static NativeMethodHandler_Factory create(Provider<Context> appContextProvider,
      Provider<Activity> contextProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    return new NativeMethodHandler_Factory(appContextProvider, contextProvider, loggerProvider, driveServiceManagerProvider);
  }

  /**
   * Returns a handler whose driveServiceManager field is still unset. get follows this call with
   * injectDriveServiceManager, so other callers of this path have to do the same.
   */
  public static NativeMethodHandler newInstance(Context appContext, Activity activity,
      Logger logger) {
    return new NativeMethodHandler(appContext, activity, logger);
  }
}
