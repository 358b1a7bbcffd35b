/*
 * Supplies DriveSdkEventStreamHandler objects from seven dependencies: a Context, observers for
 * drive property changes and for exceptions, a Logger, the DriveServiceManager, a
 * NotificationHelper and LocalStorage. The constructor or create keeps one provider per
 * dependency. get resolves each provider and forwards all seven values to newInstance, which calls
 * the handler's constructor. Every dependency goes in through the constructor, so the handler is
 * complete when get returns, with no field-injection step afterwards.
 */
package com.pridatra.flutter.models.channels;

import android.content.Context;

import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.models.components.drive.ExceptionObserver;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveSdkEventStreamHandler_Factory implements Factory<DriveSdkEventStreamHandler> {
  private final Provider<Context> contextProvider;

  /**
   * The property-change observer and the exception observer come from separate providers, and each
   * handler receives one object of each kind.
   */
  private final Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider;

  private final Provider<ExceptionObserver> exceptionObserverProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Providers are stored exactly as given. A null provider surfaces only when get calls it.
   */
  public DriveSdkEventStreamHandler_Factory(Provider<Context> contextProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.contextProvider = contextProvider;
    this.propertyChangeObserverProvider = propertyChangeObserverProvider;
    this.exceptionObserverProvider = exceptionObserverProvider;
    this.loggerProvider = loggerProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public DriveSdkEventStreamHandler get() {
    // Each call resolves all seven providers in parameter order and builds a new handler. Whether
    // the observers, the manager or the storage are shared between handlers depends on how their
    // providers were bound, not on this class. If any get throws, no handler is created.
    return newInstance(contextProvider.get(), propertyChangeObserverProvider.get(), exceptionObserverProvider.get(), loggerProvider.get(), driveServiceManagerProvider.get(), notificationHelperProvider.get(), localStorageProvider.get());
  }

  public static DriveSdkEventStreamHandler_Factory create(Provider<Context> contextProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new DriveSdkEventStreamHandler_Factory(contextProvider, propertyChangeObserverProvider, exceptionObserverProvider, loggerProvider, driveServiceManagerProvider, notificationHelperProvider, localStorageProvider);
  }

  /**
   * Static path for callers that already hold all seven dependencies and want a handler without
   * going through providers. The arguments pass through to the constructor in the same order.
   */
  public static DriveSdkEventStreamHandler newInstance(Context context,
      DriveManagerPropertyChangedObserver propertyChangeObserver,
      ExceptionObserver exceptionObserver, Logger logger,
      DriveServiceManager driveServiceManager, NotificationHelper notificationHelper,
      LocalStorage localStorage) {
    return new DriveSdkEventStreamHandler(context, propertyChangeObserver, exceptionObserver, logger, driveServiceManager, notificationHelper, localStorage);
  }
}
