/*
 * Hands out a LocationManager for injection: get() reads the application Context from its provider
 * on every call and passes it to GeneralModule.provideLocationManager. The factory holds only the
 * module and that provider, so whether the same manager is returned each time depends on the
 * module or an outer scoped wrapper.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  public GeneralModule_ProvideLocationManagerFactory(GeneralModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, appContextProvider.get());
  }

  public static GeneralModule_ProvideLocationManagerFactory create(GeneralModule module,
      Provider<Context> appContextProvider) {
    return new GeneralModule_ProvideLocationManagerFactory(module, appContextProvider);
  }

  public static LocationManager provideLocationManager(GeneralModule instance,
      Context appContext) {
    // A null from the module is rejected with an exception here rather than being injected into a
    // dependent class.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(appContext));
  }
}
