/*
 * Supplies FirebaseCrashlytics by calling AnalyticsModule.provideCrashlytics on the stored module
 * each time get() runs. The static provideCrashlytics does the same work without a factory object.
 */
package com.pridatra.flutter.models.dagger.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideCrashlyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static AnalyticsModule_ProvideCrashlyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(AnalyticsModule instance) {
    // Rejects a null from the module method with a NullPointerException instead of passing it on
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
