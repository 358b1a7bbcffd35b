/*
 * Produces a Logger for injection: get() takes the application Context from its provider and
 * forwards it, with the module, to GeneralModule.provideLogger. The factory builds nothing itself.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralModule_ProvideLoggerFactory implements Factory<Logger> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  public GeneralModule_ProvideLoggerFactory(GeneralModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, appContextProvider.get());
  }

  public static GeneralModule_ProvideLoggerFactory create(GeneralModule module,
      Provider<Context> appContextProvider) {
    return new GeneralModule_ProvideLoggerFactory(module, appContextProvider);
  }

  public static Logger provideLogger(GeneralModule instance, Context appContext) {
    // The module's result goes through Dagger's non-null check, so a module returning null fails
    // at injection time rather than at the first log call.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(appContext));
  }
}
