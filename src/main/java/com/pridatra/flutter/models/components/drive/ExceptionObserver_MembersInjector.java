/*
 * Sets the logger field on an ExceptionObserver that already exists. injectMembers takes the
 * Logger from the stored provider, while the static injectLogger, which ExceptionObserver_Factory
 * calls, takes it directly.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionObserver_MembersInjector implements MembersInjector<ExceptionObserver> {
  private final Provider<Logger> loggerProvider;

  public ExceptionObserver_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ExceptionObserver> create(Provider<Logger> loggerProvider) {
    return new ExceptionObserver_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ExceptionObserver instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(ExceptionObserver instance, Logger logger) {
    // Plain field assignment; a later call replaces the earlier logger.
    instance.logger = logger;
  }
}
