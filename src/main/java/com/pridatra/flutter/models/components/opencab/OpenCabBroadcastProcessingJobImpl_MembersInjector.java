/*
 * Fills the field dependencies of an OpenCabBroadcastProcessingJobImpl that already exists,
 * instead of constructing one. injectMembers resolves five providers, for the identity-changed
 * handler, JobScheduler, main activity observer, analytics and logger, and assigns each result to
 * its field through a static helper. The helpers can also be called one at a time with objects
 * already in hand. The job instance must be created elsewhere, and its fields stay unset until
 * injectMembers runs.
 */
package com.pridatra.flutter.models.components.opencab;

import android.app.job.JobScheduler;

import com.pridatra.flutter.MainActivityObserver;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCabBroadcastProcessingJobImpl_MembersInjector implements MembersInjector<OpenCabBroadcastProcessingJobImpl> {
  private final Provider<IdentityChangedHandler> identityChangedHandlerProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<MainActivityObserver> mainActivityObserverProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Providers are kept rather than resolved, so each injectMembers call fetches values from them
   * again.
   */
  public OpenCabBroadcastProcessingJobImpl_MembersInjector(
      Provider<IdentityChangedHandler> identityChangedHandlerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider) {
    this.identityChangedHandlerProvider = identityChangedHandlerProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.mainActivityObserverProvider = mainActivityObserverProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns a new injector each time; no job instance is touched until injectMembers is called.
   */
  public static MembersInjector<OpenCabBroadcastProcessingJobImpl> create(
      Provider<IdentityChangedHandler> identityChangedHandlerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<MainActivityObserver> mainActivityObserverProvider,
      Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider) {
    return new OpenCabBroadcastProcessingJobImpl_MembersInjector(identityChangedHandlerProvider, jobSchedulerProvider, mainActivityObserverProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(OpenCabBroadcastProcessingJobImpl instance) {
    // Fields are set one after another, so if a provider throws partway through, the earlier
    // fields are already assigned and the later ones keep their previous values.
    injectIdentityChangedHandler(instance, identityChangedHandlerProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
    injectMainActivityObserver(instance, mainActivityObserverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each helper is a plain field write with no null check, and these assignments compile only
   * because the fields are reachable from this package.
   */
  public static void injectIdentityChangedHandler(OpenCabBroadcastProcessingJobImpl instance,
      IdentityChangedHandler identityChangedHandler) {
    instance.identityChangedHandler = identityChangedHandler;
  }

  public static void injectJobScheduler(OpenCabBroadcastProcessingJobImpl instance,
      JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }

  public static void injectMainActivityObserver(OpenCabBroadcastProcessingJobImpl instance,
      MainActivityObserver mainActivityObserver) {
    instance.mainActivityObserver = mainActivityObserver;
  }

  public static void injectAnalytics(OpenCabBroadcastProcessingJobImpl instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLogger(OpenCabBroadcastProcessingJobImpl instance, Logger logger) {
    instance.logger = logger;
  }
}
