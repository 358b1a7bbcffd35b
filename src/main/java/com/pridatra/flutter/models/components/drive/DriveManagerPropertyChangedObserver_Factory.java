/*
 * Creates a DriveManagerPropertyChangedObserver with its no-argument constructor, then sets its
 * logger field through the members injector, drawing the Logger from the stored provider on each
 * get.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveManagerPropertyChangedObserver_Factory
    implements Factory<DriveManagerPropertyChangedObserver> {
  private final Provider<Logger> loggerProvider;

  public DriveManagerPropertyChangedObserver_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriveManagerPropertyChangedObserver get() {
    DriveManagerPropertyChangedObserver instance = newInstance();
    // Injection follows construction, so the observer's constructor cannot rely on the logger.
    DriveManagerPropertyChangedObserver_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DriveManagerPropertyChangedObserver_Factory create(
      Provider<Logger> loggerProvider) {
    return new DriveManagerPropertyChangedObserver_Factory(loggerProvider);
  }

  /**
   * Returns an observer whose logger has not been set.
   */
  public static DriveManagerPropertyChangedObserver newInstance() {
    return new DriveManagerPropertyChangedObserver();
  }
}
