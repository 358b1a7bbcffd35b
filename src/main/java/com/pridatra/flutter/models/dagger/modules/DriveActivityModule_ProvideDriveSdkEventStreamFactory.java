/*
 * Supplies the Flutter EventChannel.StreamHandler for drive events by resolving seven dependencies
 * and handing them to DriveActivityModule.provideDriveSdkEventStream. Each dependency is held
 * behind a provider and fetched only when get() runs: the activity Context, the property-changed
 * and exception observers, the logger, the DriveServiceManager, the NotificationHelper and
 * LocalStorage. The static provideDriveSdkEventStream takes these values already resolved and
 * requires the module to return a non-null handler. The drive method-channel factory takes the
 * application context, but this one is wired to the activity context.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.models.components.drive.ExceptionObserver;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.flutter.plugin.common.EventChannel;

import javax.inject.Provider;

public final class DriveActivityModule_ProvideDriveSdkEventStreamFactory implements Factory<EventChannel.StreamHandler> {
  private final DriveActivityModule module;

  /**
   * Resolves the Context bound as the activity context, which is passed first to the module
   * method.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<DriveManagerPropertyChangedObserver> propertyChangedObserverProvider;

  private final Provider<ExceptionObserver> exceptionObserverProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Only stores the module and the providers and invokes none of them, so constructing the factory
   * does not create any dependency.
   */
  public DriveActivityModule_ProvideDriveSdkEventStreamFactory(DriveActivityModule module,
      Provider<Context> activityContextProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangedObserverProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.activityContextProvider = activityContextProvider;
    this.propertyChangedObserverProvider = propertyChangedObserverProvider;
    this.exceptionObserverProvider = exceptionObserverProvider;
    this.loggerProvider = loggerProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public EventChannel.StreamHandler get() {
    // Calls every provider once per get(), in declaration order from the activity context through
    // LocalStorage, and passes the results by position. If the module method's parameter order
    // changes, this argument order must change with it.
    return provideDriveSdkEventStream(module, activityContextProvider.get(), propertyChangedObserverProvider.get(), exceptionObserverProvider.get(), loggerProvider.get(), driveServiceManagerProvider.get(), notificationHelperProvider.get(), localStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the module and the seven providers in the same
   * order.
   */
  public static DriveActivityModule_ProvideDriveSdkEventStreamFactory create(
      DriveActivityModule module, Provider<Context> activityContextProvider,
      Provider<DriveManagerPropertyChangedObserver> propertyChangedObserverProvider,
      Provider<ExceptionObserver> exceptionObserverProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new DriveActivityModule_ProvideDriveSdkEventStreamFactory(module, activityContextProvider, propertyChangedObserverProvider, exceptionObserverProvider, loggerProvider, driveServiceManagerProvider, notificationHelperProvider, localStorageProvider);
  }

  public static EventChannel.StreamHandler provideDriveSdkEventStream(DriveActivityModule instance,
      Context activityContext, DriveManagerPropertyChangedObserver propertyChangedObserver,
      ExceptionObserver exceptionObserver, Logger logger,
      DriveServiceManager driveServiceManager, NotificationHelper notificationHelper,
      LocalStorage localStorage) {
    // Makes a null StreamHandler from the module fail at once with a NullPointerException instead
    // of reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideDriveSdkEventStream(activityContext, propertyChangedObserver, exceptionObserver, logger, driveServiceManager, notificationHelper, localStorage));
  }
}
