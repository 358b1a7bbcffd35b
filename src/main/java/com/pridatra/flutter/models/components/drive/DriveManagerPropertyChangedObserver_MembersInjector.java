/*
 * Sets the logger field on an existing DriveManagerPropertyChangedObserver. injectMembers reads a
 * Logger from the provider held since construction, while the static injectLogger takes one
 * directly and is what the matching factory calls.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriveManagerPropertyChangedObserver_MembersInjector
    implements MembersInjector<DriveManagerPropertyChangedObserver> {
  private final Provider<Logger> loggerProvider;

  public DriveManagerPropertyChangedObserver_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DriveManagerPropertyChangedObserver> create(
      Provider<Logger> loggerProvider) {
    return new DriveManagerPropertyChangedObserver_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(DriveManagerPropertyChangedObserver instance) {
    // The provider is called at injection time, not when the injector is built.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(DriveManagerPropertyChangedObserver instance, Logger logger) {
    instance.logger = logger;
  }
}
