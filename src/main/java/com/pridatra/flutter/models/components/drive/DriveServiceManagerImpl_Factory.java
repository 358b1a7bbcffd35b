/*
 * Builds a DriveServiceManagerImpl from a DriveServiceIntentFactory, a
 * DriveServiceConnectionFactory and a Logger, all passed through the constructor. get draws one
 * value from each provider at call time and hands them to newInstance in constructor order. create
 * only stores the providers, so nothing is resolved until a manager is requested.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveServiceManagerImpl_Factory implements Factory<DriveServiceManagerImpl> {
  private final Provider<DriveServiceIntentFactory> driveServiceIntentFactoryProvider;

  private final Provider<DriveServiceConnectionFactory> driveServiceConnectionFactoryProvider;

  private final Provider<Logger> loggerProvider;

  public DriveServiceManagerImpl_Factory(
      Provider<DriveServiceIntentFactory> driveServiceIntentFactoryProvider,
      Provider<DriveServiceConnectionFactory> driveServiceConnectionFactoryProvider,
      Provider<Logger> loggerProvider) {
    this.driveServiceIntentFactoryProvider = driveServiceIntentFactoryProvider;
    this.driveServiceConnectionFactoryProvider = driveServiceConnectionFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriveServiceManagerImpl get() {
    // Each call constructs a new manager; whether the three dependencies are shared depends on how
    // their bindings are scoped.
    return newInstance(driveServiceIntentFactoryProvider.get(), driveServiceConnectionFactoryProvider.get(), loggerProvider.get());
  }

  public static DriveServiceManagerImpl_Factory create(
      Provider<DriveServiceIntentFactory> driveServiceIntentFactoryProvider,
      Provider<DriveServiceConnectionFactory> driveServiceConnectionFactoryProvider,
      Provider<Logger> loggerProvider) {
    return new DriveServiceManagerImpl_Factory(driveServiceIntentFactoryProvider, driveServiceConnectionFactoryProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the three objects build a manager without going through
   * providers.
   */
  public static DriveServiceManagerImpl newInstance(
      DriveServiceIntentFactory driveServiceIntentFactory,
      DriveServiceConnectionFactory driveServiceConnectionFactory, Logger logger) {
    return new DriveServiceManagerImpl(driveServiceIntentFactory, driveServiceConnectionFactory, logger);
  }
}
