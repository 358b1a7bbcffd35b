/*
 * Supplies FirebaseAnalytics by asking the stored AnalyticsModule for it on every get(), with no
 * caching in this class. The static method serves callers that already hold a module.
 */
package com.pridatra.flutter.models.dagger.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance) {
    // If the module method returns null, this throws a NullPointerException rather than returning
    // the null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics());
  }
}
