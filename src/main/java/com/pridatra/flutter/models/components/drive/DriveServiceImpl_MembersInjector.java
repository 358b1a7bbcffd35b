/*
 * Fills three fields of an existing DriveServiceImpl: analytics and logger receive resolved
 * instances, while binderProvider receives the Provider itself rather than a DriveServiceBinder.
 * injectMembers runs the three setters in turn, and each static setter can also be called on its
 * own.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriveServiceImpl_MembersInjector implements MembersInjector<DriveServiceImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DriveServiceBinder> binderProvider;

  public DriveServiceImpl_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider, Provider<DriveServiceBinder> binderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<DriveServiceImpl> create(Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider, Provider<DriveServiceBinder> binderProvider) {
    return new DriveServiceImpl_MembersInjector(analyticsProvider, loggerProvider, binderProvider);
  }

  @Override
  public void injectMembers(DriveServiceImpl instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectLogger(instance, loggerProvider.get());
    // The provider is passed unresolved, so no binder is built here; the service decides when, and
    // how often, to call get.
    injectBinderProvider(instance, binderProvider);
  }

  public static void injectAnalytics(DriveServiceImpl instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLogger(DriveServiceImpl instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Stores the Provider object, so every later get on the service side goes through it.
   */
  public static void injectBinderProvider(DriveServiceImpl instance,
      Provider<DriveServiceBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
