/*
 * Supplies the location SettingsClient for injection. Each get() resolves the application Context
 * through its provider and delegates construction to GeneralModule.provideSettingsClient. The
 * factory stores only the module and that provider.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  public GeneralModule_ProvideSettingsClientFactory(GeneralModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SettingsClient get() {
    // The Context is fetched on each call rather than kept, so this factory holds no Context or
    // client of its own.
    return provideSettingsClient(module, appContextProvider.get());
  }

  public static GeneralModule_ProvideSettingsClientFactory create(GeneralModule module,
      Provider<Context> appContextProvider) {
    return new GeneralModule_ProvideSettingsClientFactory(module, appContextProvider);
  }

  public static SettingsClient provideSettingsClient(GeneralModule instance, Context appContext) {
    // A null client from the module raises an exception here rather than reaching the class that
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(appContext));
  }
}
