/*
 * Fills PridatraApp's four injected fields from providers. The constructor and create only store
 * the providers. injectMembers resolves each provider with get in a fixed order and assigns the
 * value through a static setter, so field values are resolved only when injectMembers runs.
 */
package com.pridatra.flutter;

import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for PridatraApp. The fields are set before Application.onCreate runs, so
 * PridatraApp may read them only after its super.onCreate() call.
 */
public final class PridatraApp_MembersInjector implements MembersInjector<PridatraApp> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleListener> appLifecycleListenerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * MainActivityImpl also receives a DriveServiceManager. Whether both hold one instance depends
   * on that binding's scope, which is not decided here.
   */
  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  public PridatraApp_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleListener> appLifecycleListenerProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appLifecycleListenerProvider = appLifecycleListenerProvider;
    this.loggerProvider = loggerProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
  }

  public static MembersInjector<PridatraApp> create(Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleListener> appLifecycleListenerProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    return new PridatraApp_MembersInjector(analyticsProvider, appLifecycleListenerProvider, loggerProvider, driveServiceManagerProvider);
  }

  @Override
  public void injectMembers(PridatraApp instance) {
    // The four gets run in this order. If building one binding fails, the fields before it are
    // already set and those after it are not.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppLifecycleListener(instance, appLifecycleListenerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDriveServiceManager(instance, driveServiceManagerProvider.get());
  }

  public static void injectAnalytics(PridatraApp instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppLifecycleListener(PridatraApp instance,
      AppLifecycleListener appLifecycleListener) {
    instance.appLifecycleListener = appLifecycleListener;
  }

  public static void injectLogger(PridatraApp instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDriveServiceManager(PridatraApp instance,
      DriveServiceManager driveServiceManager) {
    instance.driveServiceManager = driveServiceManager;
  }
}
