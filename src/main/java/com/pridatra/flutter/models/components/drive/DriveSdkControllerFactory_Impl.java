/*
 * Adapts DriveSdkControllerImpl_Factory to DriveSdkControllerFactory, letting callers build a
 * controller from a base URL and drive file path while the delegate fills in the remaining
 * dependencies.
 */
package com.pridatra.flutter.models.components.drive;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * A generated implementation of {@link DriveSdkControllerFactory}.
 */
public final class DriveSdkControllerFactory_Impl implements DriveSdkControllerFactory {
  private final DriveSdkControllerImpl_Factory delegateFactory;

  DriveSdkControllerFactory_Impl(DriveSdkControllerImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DriveSdkControllerImpl create(String baseUrl, String driveFilePath) {
    return delegateFactory.get(baseUrl, driveFilePath);
  }

  /**
   * The returned Provider yields this single adapter on every get.
   */
  public static Provider<DriveSdkControllerFactory> create(
      DriveSdkControllerImpl_Factory delegateFactory) {
    return InstanceFactory.create(new DriveSdkControllerFactory_Impl(delegateFactory));
  }
}
