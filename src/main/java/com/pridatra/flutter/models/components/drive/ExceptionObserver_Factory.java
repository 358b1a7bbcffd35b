/*
 * Creates an ExceptionObserver with its no-argument constructor, then sets its logger field via
 * ExceptionObserver_MembersInjector using a Logger read from the stored provider.
 */
package com.pridatra.flutter.models.components.drive;

import com.pridatra.flutter.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionObserver_Factory implements Factory<ExceptionObserver> {
  private final Provider<Logger> loggerProvider;

  public ExceptionObserver_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ExceptionObserver get() {
    ExceptionObserver instance = newInstance();
    // Because the logger is assigned after construction, the constructor cannot rely on it.
    ExceptionObserver_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static ExceptionObserver_Factory create(Provider<Logger> loggerProvider) {
    return new ExceptionObserver_Factory(loggerProvider);
  }

  public static ExceptionObserver newInstance() {
    return new ExceptionObserver();
  }
}
