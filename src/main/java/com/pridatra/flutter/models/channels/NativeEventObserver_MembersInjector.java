/*
 * Sets the logger field of an existing NativeEventObserver. injectMembers takes the value from a
 * stored provider, while the static injectLogger takes it directly; NativeEventObserver_Factory
 * calls the static one.
 */
package com.pridatra.flutter.models.channels;

import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeEventObserver_MembersInjector implements MembersInjector<NativeEventObserver> {
  private final Provider<Logger> loggerProvider;

  public NativeEventObserver_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NativeEventObserver> create(Provider<Logger> loggerProvider) {
    return new NativeEventObserver_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(NativeEventObserver instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(NativeEventObserver instance, Logger logger) {
    // This is a plain field write, so a repeat call replaces the logger, and the field cannot be
    // private.
    instance.logger = logger;
  }
}
