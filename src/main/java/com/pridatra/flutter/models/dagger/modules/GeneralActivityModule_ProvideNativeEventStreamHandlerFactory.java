/*
 * Supplies the EventChannel.StreamHandler for native events by resolving the activity Context and
 * the NativeEventObserver and passing both to
 * GeneralActivityModule.provideNativeEventStreamHandler. get() resolves the two providers in that
 * order on each call. The static method does the same work with values that are already resolved.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.models.channels.NativeEventObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.flutter.plugin.common.EventChannel;

import javax.inject.Provider;

public final class GeneralActivityModule_ProvideNativeEventStreamHandlerFactory implements Factory<EventChannel.StreamHandler> {
  private final GeneralActivityModule module;

  /**
   * Resolves the Context bound as the activity context, not the application context that the
   * GeneralModule factories take.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<NativeEventObserver> nativeEventObserverProvider;

  public GeneralActivityModule_ProvideNativeEventStreamHandlerFactory(
      GeneralActivityModule module, Provider<Context> activityContextProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider) {
    this.module = module;
    this.activityContextProvider = activityContextProvider;
    this.nativeEventObserverProvider = nativeEventObserverProvider;
  }

  @Override
  public EventChannel.StreamHandler get() {
    // Because nothing is cached, every call returns whatever the module produces from freshly
    // resolved arguments.
    return provideNativeEventStreamHandler(module, activityContextProvider.get(), nativeEventObserverProvider.get());
  }

  public static GeneralActivityModule_ProvideNativeEventStreamHandlerFactory create(
      GeneralActivityModule module, Provider<Context> activityContextProvider,
      Provider<NativeEventObserver> nativeEventObserverProvider) {
    return new GeneralActivityModule_ProvideNativeEventStreamHandlerFactory(module, activityContextProvider, nativeEventObserverProvider);
  }

  public static EventChannel.StreamHandler provideNativeEventStreamHandler(GeneralActivityModule instance,
      Context activityContext, NativeEventObserver nativeEventObserver) {
    // A null handler from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeEventStreamHandler(activityContext, nativeEventObserver));
  }
}
