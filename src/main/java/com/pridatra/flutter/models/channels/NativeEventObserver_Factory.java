/*
 * Supplies NativeEventObserver objects by constructing one with no arguments and then setting its
 * logger field through NativeEventObserver_MembersInjector.
 */
package com.pridatra.flutter.models.channels;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeEventObserver_Factory implements Factory<NativeEventObserver> {
  private final Provider<Logger> loggerProvider;

  public NativeEventObserver_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NativeEventObserver get() {
    NativeEventObserver instance = newInstance();
    // The logger is assigned after construction, so code in the NativeEventObserver constructor
    // sees the field before injection, not the provided Logger.
    NativeEventObserver_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static NativeEventObserver_Factory create(Provider<Logger> loggerProvider) {
    return new NativeEventObserver_Factory(loggerProvider);
  }

  public static NativeEventObserver newInstance() {
    return new NativeEventObserver();
  }
}
