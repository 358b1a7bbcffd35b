/*
 * Sets the logger field of a DriveManagerGetDataCallback that was already constructed, either from
 * the stored provider or from a Logger passed in directly.
 */
package com.pridatra.flutter.models.components.opencab;

import com.pridatra.flutter.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriveManagerGetDataCallback_MembersInjector implements MembersInjector<DriveManagerGetDataCallback> {
  private final Provider<Logger> loggerProvider;

  public DriveManagerGetDataCallback_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DriveManagerGetDataCallback> create(Provider<Logger> loggerProvider) {
    return new DriveManagerGetDataCallback_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(DriveManagerGetDataCallback instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Static so the factory can reuse it with a logger it already fetched; it writes the field
   * directly, so the field must be visible within this package.
   */
  public static void injectLogger(DriveManagerGetDataCallback instance, Logger logger) {
    instance.logger = logger;
  }
}
