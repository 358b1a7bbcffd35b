/*
 * Builds a DriveServiceBinderImpl from a caller-supplied WeakReference to a DriveService plus
 * seven dependencies drawn from providers: an application Context, Analytics, a
 * DriveSdkControllerFactory, a NotificationHelper, LocalStorage, a Host and a Logger.
 * DriveServiceBinderFactory_Impl calls get, which resolves each provider at that moment. get
 * passes the reference first, then the others in constructor order, to newInstance. Nothing is
 * resolved when the factory is built, only when a binder is requested.
 */
package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.utils.Logger;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class DriveServiceBinderImpl_Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies a controller factory rather than a controller; the binder can call it with a base
   * URL and drive file path.
   */
  private final Provider<DriveSdkControllerFactory> driveSdkControllerFactoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Host> hostProvider;

  private final Provider<Logger> loggerProvider;

  public DriveServiceBinderImpl_Factory(Provider<Context> appContextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DriveSdkControllerFactory> driveSdkControllerFactoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider, Provider<Host> hostProvider,
      Provider<Logger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.driveSdkControllerFactoryProvider = driveSdkControllerFactoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.localStorageProvider = localStorageProvider;
    this.hostProvider = hostProvider;
    this.loggerProvider = loggerProvider;
  }

  public DriveServiceBinderImpl get(WeakReference<DriveService> service) {
    // Each call constructs a new binder and queries all seven providers again; whether binders
    // share these dependencies depends on how the bindings are scoped.
    return newInstance(service, appContextProvider.get(), analyticsProvider.get(), driveSdkControllerFactoryProvider.get(), notificationHelperProvider.get(), localStorageProvider.get(), hostProvider.get(), loggerProvider.get());
  }

  /**
   * Stores the providers as given; none is invoked here.
   */
  public static DriveServiceBinderImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DriveSdkControllerFactory> driveSdkControllerFactoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider, Provider<Host> hostProvider,
      Provider<Logger> loggerProvider) {
    return new DriveServiceBinderImpl_Factory(appContextProvider, analyticsProvider, driveSdkControllerFactoryProvider, notificationHelperProvider, localStorageProvider, hostProvider, loggerProvider);
  }

  /**
   * The service reference is the only argument not taken from a provider; keep it first, as in the
   * constructor.
   */
  public static DriveServiceBinderImpl newInstance(WeakReference<DriveService> service,
      Context appContext, Analytics analytics,
      DriveSdkControllerFactory driveSdkControllerFactory,
      NotificationHelper notificationHelper, LocalStorage localStorage, Host host, Logger logger) {
    return new DriveServiceBinderImpl(service, appContext, analytics, driveSdkControllerFactory, notificationHelper, localStorage, host, logger);
  }
}
