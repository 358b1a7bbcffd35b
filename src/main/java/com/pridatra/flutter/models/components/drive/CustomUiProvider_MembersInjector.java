/*
 * Fills the logger field of an already built CustomUiProvider. injectMembers pulls a Logger from
 * the stored provider, while the static injectLogger, which the factory calls, takes a ready
 * Logger.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomUiProvider_MembersInjector implements MembersInjector<CustomUiProvider> {
  private final Provider<Logger> loggerProvider;

  public CustomUiProvider_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CustomUiProvider> create(Provider<Logger> loggerProvider) {
    return new CustomUiProvider_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(CustomUiProvider instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier value.
   */
  public static void injectLogger(CustomUiProvider instance, Logger logger) {
    instance.logger = logger;
  }
}
