/*
 * Supplies the Segment Analytics client by resolving the application Context and passing it to
 * AnalyticsModule.provideSegmentAnalytics. The factory holds the module and the context provider,
 * and it fetches the context only when get() is called.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSegmentAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  public AnalyticsModule_ProvideSegmentAnalyticsFactory(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Analytics get() {
    // Each call resolves the context again and invokes the module again, because this factory
    // caches nothing.
    return provideSegmentAnalytics(module, appContextProvider.get());
  }

  public static AnalyticsModule_ProvideSegmentAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    return new AnalyticsModule_ProvideSegmentAnalyticsFactory(module, appContextProvider);
  }

  public static Analytics provideSegmentAnalytics(AnalyticsModule instance, Context appContext) {
    // A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSegmentAnalytics(appContext));
  }
}
