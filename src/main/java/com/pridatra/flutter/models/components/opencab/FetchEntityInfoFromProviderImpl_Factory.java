/*
 * Creates FetchEntityInfoFromProviderImpl instances from an application Context, a Host, Analytics
 * and a Logger, all passed through the constructor. create wraps the providers in a factory, get
 * resolves them, and newInstance does the construction.
 */
package com.pridatra.flutter.models.components.opencab;

import android.content.Context;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchEntityInfoFromProviderImpl_Factory implements Factory<FetchEntityInfoFromProviderImpl> {
  /**
   * Resolved only inside get, so a provider that fails does so when an instance is requested, not
   * when the factory is created.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Host> hostProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  public FetchEntityInfoFromProviderImpl_Factory(Provider<Context> appContextProvider,
      Provider<Host> hostProvider, Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.hostProvider = hostProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FetchEntityInfoFromProviderImpl get() {
    // Returns a fresh instance on every call; whether the four dependencies are shared between
    // calls is decided by the providers, not here.
    return newInstance(appContextProvider.get(), hostProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static FetchEntityInfoFromProviderImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Host> hostProvider, Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider) {
    return new FetchEntityInfoFromProviderImpl_Factory(appContextProvider, hostProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Lets callers build the object directly from dependencies they already hold, bypassing the
   * providers.
   */
  public static FetchEntityInfoFromProviderImpl newInstance(Context appContext, Host host,
      Analytics analytics, Logger logger) {
    return new FetchEntityInfoFromProviderImpl(appContext, host, analytics, logger);
  }
}
