/*
 * Supplies the no-argument callback returning Unit that
 * GeneralModule.provideFcmTokenRegistrationHandler builds from the application Context and the
 * Logger. Its type matches the fcmTokenHandler dependency of PermissionHandler_Factory. get()
 * resolves the context and the logger on each call, and the static method accepts them already
 * resolved.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeneralModule_ProvideFcmTokenRegistrationHandlerFactory implements Factory<Function0<Unit>> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  public GeneralModule_ProvideFcmTokenRegistrationHandlerFactory(GeneralModule module,
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Function0<Unit> get() {
    // Resolves the context before the logger. This only builds the callback; nothing here invokes
    // it.
    return provideFcmTokenRegistrationHandler(module, appContextProvider.get(), loggerProvider.get());
  }

  public static GeneralModule_ProvideFcmTokenRegistrationHandlerFactory create(
      GeneralModule module, Provider<Context> appContextProvider, Provider<Logger> loggerProvider) {
    return new GeneralModule_ProvideFcmTokenRegistrationHandlerFactory(module, appContextProvider, loggerProvider);
  }

  public static Function0<Unit> provideFcmTokenRegistrationHandler(GeneralModule instance,
      Context appContext, Logger logger) {
    // A null callback from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenRegistrationHandler(appContext, logger));
  }
}
