/*
 * Builds a DriveServiceConnectionFactory whose only dependency, a Logger, goes through the
 * constructor; get reads the Logger from the stored provider and hands it to newInstance.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveServiceConnectionFactory_Factory
    implements Factory<DriveServiceConnectionFactory> {
  private final Provider<Logger> loggerProvider;

  public DriveServiceConnectionFactory_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriveServiceConnectionFactory get() {
    // A new DriveServiceConnectionFactory is created on each call.
    return newInstance(loggerProvider.get());
  }

  public static DriveServiceConnectionFactory_Factory create(Provider<Logger> loggerProvider) {
    return new DriveServiceConnectionFactory_Factory(loggerProvider);
  }

  /**
   * Usable without a provider when a Logger is already at hand.
   */
  public static DriveServiceConnectionFactory newInstance(Logger logger) {
    return new DriveServiceConnectionFactory(logger);
  }
}
