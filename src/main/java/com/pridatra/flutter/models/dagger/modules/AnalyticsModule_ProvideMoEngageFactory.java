/*
 * Supplies a MoEngageWrapper by resolving the application Context and the Host from their
 * providers and passing both to AnalyticsModule.provideMoEngage. get() does that resolution on
 * every call, while the static provideMoEngage takes values that are already resolved.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.models.analytics.MoEngageWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMoEngageFactory implements Factory<MoEngageWrapper> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Host> hostProvider;

  public AnalyticsModule_ProvideMoEngageFactory(AnalyticsModule module,
      Provider<Context> appContextProvider, Provider<Host> hostProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public MoEngageWrapper get() {
    // The context provider is queried before the host provider, because Java evaluates arguments
    // left to right.
    return provideMoEngage(module, appContextProvider.get(), hostProvider.get());
  }

  public static AnalyticsModule_ProvideMoEngageFactory create(AnalyticsModule module,
      Provider<Context> appContextProvider, Provider<Host> hostProvider) {
    return new AnalyticsModule_ProvideMoEngageFactory(module, appContextProvider, hostProvider);
  }

  public static MoEngageWrapper provideMoEngage(AnalyticsModule instance, Context appContext,
      Host host) {
    // A null result from the module throws a NullPointerException here, so dependents never
    // receive a null wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideMoEngage(appContext, host));
  }
}
