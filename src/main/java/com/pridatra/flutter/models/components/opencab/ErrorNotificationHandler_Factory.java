/*
 * Supplies ErrorNotificationHandler instances by pulling a Logger, NotificationHelper,
 * DriveServiceManager and LocalStorage from their providers and passing all four to the
 * constructor. Every dependency goes in through the constructor, so a handler returned from get
 * needs no further injection step.
 */
package com.pridatra.flutter.models.components.opencab;

import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorNotificationHandler_Factory implements Factory<ErrorNotificationHandler> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Providers are only stored here; nothing is fetched until get runs, so creating the factory
   * creates none of the dependencies.
   */
  public ErrorNotificationHandler_Factory(Provider<Logger> loggerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ErrorNotificationHandler get() {
    // Each call queries every provider again and constructs a new handler; arguments are evaluated
    // left to right, so the logger is fetched first, and a provider that throws stops
    // construction.
    return newInstance(loggerProvider.get(), notificationHelperProvider.get(), driveServiceManagerProvider.get(), localStorageProvider.get());
  }

  public static ErrorNotificationHandler_Factory create(Provider<Logger> loggerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new ErrorNotificationHandler_Factory(loggerProvider, notificationHelperProvider, driveServiceManagerProvider, localStorageProvider);
  }

  /**
   * Static so code that already holds the four objects can build a handler without any providers.
   */
  public static ErrorNotificationHandler newInstance(Logger logger,
      NotificationHelper notificationHelper, DriveServiceManager driveServiceManager,
      LocalStorage localStorage) {
    return new ErrorNotificationHandler(logger, notificationHelper, driveServiceManager, localStorage);
  }
}
