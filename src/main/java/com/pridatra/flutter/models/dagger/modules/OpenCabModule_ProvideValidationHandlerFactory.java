/*
 * Supplies a ValidationHandler for injection by pulling a Gson instance from its provider on each
 * get() and forwarding it to OpenCabModule.provideValidationHandler. The constructor and the
 * static create method only store the module and the provider. The static provide method is the
 * single point where the module is called and its result checked against null.
 */
package com.pridatra.flutter.models.dagger.modules;

import com.pridatra.flutter.models.components.opencab.ValidationHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenCabModule_ProvideValidationHandlerFactory implements Factory<ValidationHandler> {
  private final OpenCabModule module;

  private final Provider<Gson> gsonProvider;

  public OpenCabModule_ProvideValidationHandlerFactory(OpenCabModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ValidationHandler get() {
    return provideValidationHandler(module, gsonProvider.get());
  }

  public static OpenCabModule_ProvideValidationHandlerFactory create(OpenCabModule module,
      Provider<Gson> gsonProvider) {
    return new OpenCabModule_ProvideValidationHandlerFactory(module, gsonProvider);
  }

  public static ValidationHandler provideValidationHandler(OpenCabModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidationHandler(gson));
  }
}
