/*
 * Builds DriveManagerGetDataCallback objects in two steps: the Gson dependency goes through the
 * constructor, and the Logger is then written into a field by the members injector. get, create
 * and newInstance split the work between resolving providers, making the factory and constructing
 * the object.
 */
package com.pridatra.flutter.models.components.opencab;

import com.pridatra.flutter.utils.Logger;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveManagerGetDataCallback_Factory implements Factory<DriveManagerGetDataCallback> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DriveManagerGetDataCallback_Factory(Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriveManagerGetDataCallback get() {
    // Construction must come first, because the logger can only be assigned to an object that
    // exists; between these two lines the logger field holds whatever the constructor left there.
    DriveManagerGetDataCallback instance = newInstance(gsonProvider.get());
    DriveManagerGetDataCallback_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DriveManagerGetDataCallback_Factory create(Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DriveManagerGetDataCallback_Factory(gsonProvider, loggerProvider);
  }

  public static DriveManagerGetDataCallback newInstance(Gson gson) {
    return new DriveManagerGetDataCallback(gson);
  }
}
