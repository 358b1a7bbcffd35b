package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback;
import com.pridatra.flutter.utils.Logger;

import javax.inject.Provider;

public final class DriveSdkControllerImpl_Factory {
  private final Provider<Context> appContextProvider;

  /**
   * Injects the proxy factory rather than a proxy, so the controller receives something it can
   * call with an id and registration code.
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
   * Here the strings come after the app context, unlike DriveManagerProxyImpl_Factory where they
   * lead. Check both signatures when editing either.
   */
  public DriveSdkControllerImpl get(String id, String registrationCode) {
    return newInstance(appContextProvider.get(), id, registrationCode, proxyFactoryProvider.get(), getDataCallbackExtensionProvider.get(), loggerProvider.get());
  }

  public static DriveSdkControllerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DriveManagerProxyFactory> proxyFactoryProvider,
      Provider<DriveManagerGetDataCallback> getDataCallbackExtensionProvider,
      Provider<Logger> loggerProvider) {
    return new DriveSdkControllerImpl_Factory(appContextProvider, proxyFactoryProvider, getDataCallbackExtensionProvider, loggerProvider);
  }

  /**
   * id and registrationCode are both String, so swapping them still compiles. Keep the order
   * identical to the constructor.
   */
  public static DriveSdkControllerImpl newInstance(Context appContext, String id,
      String registrationCode, DriveManagerProxyFactory proxyFactory,
      DriveManagerGetDataCallback getDataCallbackExtension, Logger logger) {
    return new DriveSdkControllerImpl(appContext, id, registrationCode, proxyFactory, getDataCallbackExtension, logger);
  }
}
