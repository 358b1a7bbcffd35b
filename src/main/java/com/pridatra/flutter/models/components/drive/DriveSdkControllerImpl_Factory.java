/*
 * Builds a DriveSdkControllerImpl from a caller-supplied base URL and drive file path, plus an
 * application Context, a DriveManagerProxyFactory, a DriveManagerGetDataCallback and a Logger
 * taken from providers. In get, the two strings come from the caller, and every other argument is
 * drawn from its provider at that moment. newInstance then calls the constructor with all six.
 * DriveSdkControllerFactory_Impl is the path through which callers reach get.
 */
package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback;
import com.pridatra.flutter.utils.Logger;

import javax.inject.Provider;

public final class DriveSdkControllerImpl_Factory {
  private final Provider<Context> appContextProvider;

  /**
   * Injects the proxy factory rather than a proxy, so the controller receives something it can
   * call with a base URL and drive file path.
   */
  private final Provider<DriveManagerProxyFactory> proxyFactoryProvider;

  private final Provider<DriveManagerGetDataCallback> getDataCallbackExtensionProvider;

  private final Provider<Logger> loggerProvider;

  public DriveSdkControllerImpl_Factory(Provider<Context> appContextProvider,
      Provider<DriveManagerProxyFactory> proxyFactoryProvider,
      Provider<DriveManagerGetDataCallback> getDataCallbackExtensionProvider,
      Provider<Logger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.getDataCallbackExtensionProvider = getDataCallbackExtensionProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call constructs a new controller; the factory keeps no cache.
   */
  public DriveSdkControllerImpl get(String baseUrl, String driveFilePath) {
    // The argument order differs from get's own parameters: appContext goes first, then baseUrl
    // and driveFilePath, matching newInstance.
    return newInstance(appContextProvider.get(), baseUrl, driveFilePath, proxyFactoryProvider.get(), getDataCallbackExtensionProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DriveSdkControllerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DriveManagerProxyFactory> proxyFactoryProvider,
      Provider<DriveManagerGetDataCallback> getDataCallbackExtensionProvider,
      Provider<Logger> loggerProvider) {
    return new DriveSdkControllerImpl_Factory(appContextProvider, proxyFactoryProvider, getDataCallbackExtensionProvider, loggerProvider);
  }

  /**
   * baseUrl and driveFilePath are both String, so swapping them still compiles. Keep the order
   * identical to the constructor.
   */
  public static DriveSdkControllerImpl newInstance(Context appContext, String baseUrl,
      String driveFilePath, DriveManagerProxyFactory proxyFactory,
      DriveManagerGetDataCallback getDataCallbackExtension, Logger logger) {
    return new DriveSdkControllerImpl(appContext, baseUrl, driveFilePath, proxyFactory, getDataCallbackExtension, logger);
  }
}
