/*
 * Supplies LocalStorage instances to Dagger's object graph by resolving four dependencies from
 * their providers and passing them to GeneralModule.provideLocalStorage. The constructor and the
 * static create method only store the module and the providers. No built instance is kept here, so
 * any caching of LocalStorage has to come from the module or from a scoped wrapper around this
 * factory.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.utils.Logger;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Host> hostProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public GeneralModule_ProvideLocalStorageFactory(GeneralModule module,
      Provider<Context> appContextProvider, Provider<Host> hostProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.hostProvider = hostProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocalStorage get() {
    // Every call pulls values from all four providers in the order context, host, gson, logger and
    // then delegates; this factory keeps none of the results between calls.
    return provideLocalStorage(module, appContextProvider.get(), hostProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static GeneralModule_ProvideLocalStorageFactory create(GeneralModule module,
      Provider<Context> appContextProvider, Provider<Host> hostProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    return new GeneralModule_ProvideLocalStorageFactory(module, appContextProvider, hostProvider, gsonProvider, loggerProvider);
  }

  public static LocalStorage provideLocalStorage(GeneralModule instance, Context appContext,
      Host host, Gson gson, Logger logger) {
    // The static form lets callers that already hold the dependencies skip the providers, and
    // Dagger's check throws if the module returns null instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(appContext, host, gson, logger));
  }
}
