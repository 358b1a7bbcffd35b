/*
 * Supplies NativeEventStreamHandler objects, each built from a Context and a NativeEventObserver
 * that stored providers return on every get.
 */
package com.pridatra.flutter.models.channels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeEventStreamHandler_Factory implements Factory<NativeEventStreamHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeEventObserver> nativeEventObserverProvider;

  public NativeEventStreamHandler_Factory(Provider<Context> contextProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider) {
    this.contextProvider = contextProvider;
    this.nativeEventObserverProvider = nativeEventObserverProvider;
  }

  @Override
  public NativeEventStreamHandler get() {
    // The observer arrives fully prepared by its provider. When that provider is a
    // NativeEventObserver_Factory, for example, the observer's logger is already set before the
    // handler receives it.
    return newInstance(contextProvider.get(), nativeEventObserverProvider.get());
  }

  public static NativeEventStreamHandler_Factory create(Provider<Context> contextProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider) {
    return new NativeEventStreamHandler_Factory(contextProvider, nativeEventObserverProvider);
  }

  /**
   * Direct path for callers holding both values. Unlike NativeEventObserver_Factory, it does not
   * set the observer's logger.
   */
  public static NativeEventStreamHandler newInstance(Context context,
      NativeEventObserver nativeEventObserver) {
    return new NativeEventStreamHandler(context, nativeEventObserver);
  }
}
