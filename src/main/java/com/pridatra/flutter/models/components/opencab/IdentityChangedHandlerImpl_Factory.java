/*
 * Assembles IdentityChangedHandlerImpl by resolving fifteen providers and handing every result to
 * a single constructor, with no field injection afterwards. Among its inputs are
 * ValidationHandler, DriveManagerGetDataCallback and ErrorNotificationHandler, which have their
 * own factories in this package, so one get call here asks for all of them as well. The expected
 * order is create or the constructor first, then get whenever a handler is needed. Nothing is
 * cached, so each get yields a separate handler object.
 */
package com.pridatra.flutter.models.components.opencab;

import android.content.Context;

import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.MainActivityObserver;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.models.channels.NativeEventObserver;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.models.components.drive.ExceptionObserver;
import com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityChangedHandlerImpl_Factory implements Factory<IdentityChangedHandlerImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<MainActivityObserver> mainActivityObserverProvider;

  private final Provider<NativeEventObserver> nativeEventObserverProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Typed to the FetchEntityInfoFromProvider interface rather than the Impl class, so the
   * implementation that reaches the handler depends on how this provider was bound.
   */
  private final Provider<FetchEntityInfoFromProvider> fetchEntityInfoFromProvider;

  private final Provider<ValidationHandler> validationHandlerProvider;

  private final Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider;

  /**
   * Fetching from this provider runs whatever construction it is bound to, which for a
   * DriveManagerGetDataCallback built by its factory includes setting the logger field after
   * construction.
   */
  private final Provider<DriveManagerGetDataCallback> driveManagerGetDataCallbackProvider;

  private final Provider<ExceptionObserver> exceptionObserverProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

  private final Provider<ErrorNotificationHandler> errorNotificationHandlerProvider;

  /**
   * Only stores the providers; none of the fifteen dependencies is looked up or created until get
   * runs.
   */
  public IdentityChangedHandlerImpl_Factory(Provider<Context> appContextProvider,
      Provider<Analytics> analyticsProvider, Provider<LocalStorage> localStorageProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FetchEntityInfoFromProvider> fetchEntityInfoFromProvider,
      Provider<ValidationHandler> validationHandlerProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider,
      Provider<DriveManagerGetDataCallback> driveManagerGetDataCallbackProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<ErrorNotificationHandler> errorNotificationHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.localStorageProvider = localStorageProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.mainActivityObserverProvider = mainActivityObserverProvider;
    this.nativeEventObserverProvider = nativeEventObserverProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.fetchEntityInfoFromProvider = fetchEntityInfoFromProvider;
    this.validationHandlerProvider = validationHandlerProvider;
    this.propertyChangeObserverProvider = propertyChangeObserverProvider;
    this.driveManagerGetDataCallbackProvider = driveManagerGetDataCallbackProvider;
    this.exceptionObserverProvider = exceptionObserverProvider;
    this.loggerProvider = loggerProvider;
    this.permissionHandlerFactoryProvider = permissionHandlerFactoryProvider;
    this.errorNotificationHandlerProvider = errorNotificationHandlerProvider;
  }

  @Override
  public IdentityChangedHandlerImpl get() {
    // Providers are called in the exact order of the constructor parameters, context first and
    // error notification handler last; if any of them throws, the later providers are never called
    // and no handler is created.
    return newInstance(appContextProvider.get(), analyticsProvider.get(), localStorageProvider.get(), driveServiceManagerProvider.get(), mainActivityObserverProvider.get(), nativeEventObserverProvider.get(), notificationHelperProvider.get(), fetchEntityInfoFromProvider.get(), validationHandlerProvider.get(), propertyChangeObserverProvider.get(), driveManagerGetDataCallbackProvider.get(), exceptionObserverProvider.get(), loggerProvider.get(), permissionHandlerFactoryProvider.get(), errorNotificationHandlerProvider.get());
  }

  /**
   * Returns a new factory on each call; factories are not cached or shared here.
   */
  public static IdentityChangedHandlerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Analytics> analyticsProvider, Provider<LocalStorage> localStorageProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<FetchEntityInfoFromProvider> fetchEntityInfoFromProvider,
      Provider<ValidationHandler> validationHandlerProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangeObserverProvider,
      Provider<DriveManagerGetDataCallback> driveManagerGetDataCallbackProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<ErrorNotificationHandler> errorNotificationHandlerProvider) {
    return new IdentityChangedHandlerImpl_Factory(appContextProvider, analyticsProvider, localStorageProvider, driveServiceManagerProvider, mainActivityObserverProvider, nativeEventObserverProvider, notificationHelperProvider, fetchEntityInfoFromProvider, validationHandlerProvider, propertyChangeObserverProvider, driveManagerGetDataCallbackProvider, exceptionObserverProvider, loggerProvider, permissionHandlerFactoryProvider, errorNotificationHandlerProvider);
  }

  /**
   * Static builder for callers that already hold all fifteen objects; it applies no checks, so a
   * null passed in reaches the handler constructor unchanged.
   */
  public static IdentityChangedHandlerImpl newInstance(Context appContext, Analytics analytics,
      LocalStorage localStorage, DriveServiceManager driveServiceManager,
      MainActivityObserver mainActivityObserver, NativeEventObserver nativeEventObserver,
      NotificationHelper notificationHelper,
      FetchEntityInfoFromProvider fetchEntityInfoFromProvider,
      ValidationHandler validationHandler,
      DriveManagerPropertyChangedObserver propertyChangeObserver,
      DriveManagerGetDataCallback driveManagerGetDataCallback,
      ExceptionObserver exceptionObserver, Logger logger,
      PermissionHandlerFactory permissionHandlerFactory,
      ErrorNotificationHandler errorNotificationHandler) {
    // Every parameter type in this call is distinct, so a reordering mistake between this call and
    // the constructor fails to compile instead of silently swapping two dependencies.
    return new IdentityChangedHandlerImpl(appContext, analytics, localStorage, driveServiceManager, mainActivityObserver, nativeEventObserver, notificationHelper, fetchEntityInfoFromProvider, validationHandler, propertyChangeObserver, driveManagerGetDataCallback, exceptionObserver, logger, permissionHandlerFactory, errorNotificationHandler);
  }
}
