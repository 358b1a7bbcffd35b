/*
 * Adapts DriveManagerProxyImpl_Factory to DriveManagerProxyFactory, so a proxy is built from a
 * base URL and drive file path given by the caller, plus dependencies the delegate supplies.
 */
package com.pridatra.flutter.models.components.drive;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * A generated implementation of {@link DriveManagerProxyFactory}.
 */
public final class DriveManagerProxyFactory_Impl implements DriveManagerProxyFactory {
  private final DriveManagerProxyImpl_Factory delegateFactory;

  DriveManagerProxyFactory_Impl(DriveManagerProxyImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DriveManagerProxyImpl create(String baseUrl, String driveFilePath) {
    return delegateFactory.get(baseUrl, driveFilePath);
  }

  /**
   * Returns a Provider that hands back this one adapter on every get.
   */
  public static Provider<DriveManagerProxyFactory> create(
      DriveManagerProxyImpl_Factory delegateFactory) {
    return InstanceFactory.create(new DriveManagerProxyFactory_Impl(delegateFactory));
  }
}
