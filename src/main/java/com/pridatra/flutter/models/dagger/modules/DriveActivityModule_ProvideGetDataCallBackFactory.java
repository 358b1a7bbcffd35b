/*
 * Supplies a DriveManagerGetDataCallback by resolving a Gson instance and passing it to
 * DriveActivityModule.provideGetDataCallBack. get() fetches Gson from its provider each time, and
 * the static method does the same with a Gson already in hand.
 */
package com.pridatra.flutter.models.dagger.modules;

import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriveActivityModule_ProvideGetDataCallBackFactory implements Factory<DriveManagerGetDataCallback> {
  private final DriveActivityModule module;

  private final Provider<Gson> gsonProvider;

  public DriveActivityModule_ProvideGetDataCallBackFactory(DriveActivityModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DriveManagerGetDataCallback get() {
    // Nothing is cached here, so repeated get() calls invoke the module method again.
    return provideGetDataCallBack(module, gsonProvider.get());
  }

  public static DriveActivityModule_ProvideGetDataCallBackFactory create(DriveActivityModule module,
      Provider<Gson> gsonProvider) {
    return new DriveActivityModule_ProvideGetDataCallBackFactory(module, gsonProvider);
  }

  public static DriveManagerGetDataCallback provideGetDataCallBack(DriveActivityModule instance,
      Gson gson) {
    // A null callback from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDataCallBack(gson));
  }
}
