/*
 * Creates ValidationHandler objects whose only dependency, a Gson instance, is taken from the
 * provider on each get call and passed to the constructor.
 */
package com.pridatra.flutter.models.components.opencab;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationHandler_Factory implements Factory<ValidationHandler> {
  private final Provider<Gson> gsonProvider;

  public ValidationHandler_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ValidationHandler get() {
    return newInstance(gsonProvider.get());
  }

  public static ValidationHandler_Factory create(Provider<Gson> gsonProvider) {
    return new ValidationHandler_Factory(gsonProvider);
  }

  /**
   * Static path for callers that already hold a Gson instance.
   */
  public static ValidationHandler newInstance(Gson gson) {
    return new ValidationHandler(gson);
  }
}
