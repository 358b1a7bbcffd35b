/*
 * Fills the eight dependency fields of an already-constructed OpenCabBroadcastReceiver under
 * Dagger's MembersInjector contract. The constructor or create keeps one javax.inject Provider per
 * dependency. injectMembers then asks each provider for a value and passes it to the matching
 * static setter, which writes straight into the receiver's field. Other code can call the static
 * setters alone to set single fields without a provider. Because values are written by plain field
 * assignment, the receiver's fields cannot be private, and they hold no injected value until
 * injectMembers has run.
 */
package com.pridatra.flutter.broadcastHelper;

import android.app.job.JobScheduler;
import android.content.Context;

import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.helper.OpenCabJobInfoFactory;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCabBroadcastReceiver_MembersInjector implements MembersInjector<OpenCabBroadcastReceiver> {
  /**
   * A provider is asked for its value only when injectMembers runs, not here. Whoever built the
   * provider decides whether each call returns a fresh object or a shared one.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<OpenCabJobInfoFactory> openCabJobInfoFactoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  /**
   * Providers are stored as given, with no null checks. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public OpenCabBroadcastReceiver_MembersInjector(
      Provider<Context> appContextProvider, Provider<Analytics> analyticsProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<OpenCabJobInfoFactory> openCabJobInfoFactoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.openCabJobInfoFactoryProvider = openCabJobInfoFactoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.localStorageProvider = localStorageProvider;
    this.loggerProvider = loggerProvider;
    this.driveServiceManagerProvider = driveServiceManagerProvider;
  }

  /**
   * Has the same effect as the constructor, but the result is typed as the MembersInjector
   * interface, so callers depend only on that contract.
   */
  public static MembersInjector<OpenCabBroadcastReceiver> create(
      Provider<Context> appContextProvider, Provider<Analytics> analyticsProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<OpenCabJobInfoFactory> openCabJobInfoFactoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalStorage> localStorageProvider, Provider<Logger> loggerProvider,
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    return new OpenCabBroadcastReceiver_MembersInjector(appContextProvider, analyticsProvider, jobSchedulerProvider, openCabJobInfoFactoryProvider, notificationHelperProvider, localStorageProvider, loggerProvider, driveServiceManagerProvider);
  }

  @Override
  public void injectMembers(OpenCabBroadcastReceiver instance) {
    // Fields are filled in declaration order, with one get per provider per call, so injecting two
    // receivers asks every provider twice. If a get throws, the fields set before it keep their
    // new values and the later ones stay unset.
    injectAppContext(instance, appContextProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
    injectOpenCabJobInfoFactory(instance, openCabJobInfoFactoryProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectLocalStorage(instance, localStorageProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDriveServiceManager(instance, driveServiceManagerProvider.get());
  }

  /**
   * Each setter overwrites its field without any check, so calling it again, or passing null,
   * replaces whatever the receiver held.
   */
  public static void injectAppContext(OpenCabBroadcastReceiver instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAnalytics(OpenCabBroadcastReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectJobScheduler(OpenCabBroadcastReceiver instance,
      JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }

  public static void injectOpenCabJobInfoFactory(OpenCabBroadcastReceiver instance,
      OpenCabJobInfoFactory openCabJobInfoFactory) {
    instance.openCabJobInfoFactory = openCabJobInfoFactory;
  }

  public static void injectNotificationHelper(OpenCabBroadcastReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectLocalStorage(OpenCabBroadcastReceiver instance,
      LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectLogger(OpenCabBroadcastReceiver instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * This is the last field injectMembers sets. Receiver code that relies on the manager sees it
   * only after the whole injection pass has finished.
   */
  public static void injectDriveServiceManager(OpenCabBroadcastReceiver instance,
      DriveServiceManager driveServiceManager) {
    instance.driveServiceManager = driveServiceManager;
  }
}
