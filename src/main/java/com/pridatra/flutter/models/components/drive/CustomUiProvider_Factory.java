/*
 * Produces a CustomUiProvider in two steps: the constructor receives a Context, then the Logger is
 * written straight into the instance's logger field through the members injector.
 */
package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomUiProvider_Factory implements Factory<CustomUiProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public CustomUiProvider_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CustomUiProvider get() {
    CustomUiProvider instance = newInstance(contextProvider.get());
    // The logger is assigned only after the constructor returns, so nothing the constructor does
    // can rely on the injected logger.
    CustomUiProvider_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static CustomUiProvider_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new CustomUiProvider_Factory(contextProvider, loggerProvider);
  }

  /**
   * Takes only the Context, so a caller using newInstance alone gets no logger injected.
   */
  public static CustomUiProvider newInstance(Context context) {
    return new CustomUiProvider(context);
  }
}
