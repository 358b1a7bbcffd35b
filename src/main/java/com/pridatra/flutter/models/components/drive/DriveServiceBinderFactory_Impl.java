/*
 * Adapts DriveServiceBinderImpl_Factory to DriveServiceBinderFactory, so a binder is created from
 * a caller-held WeakReference to a DriveService while the delegate supplies the other
 * dependencies.
 */
package com.pridatra.flutter.models.components.drive;

import dagger.internal.InstanceFactory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * A generated implementation of {@link DriveServiceBinderFactory}.
 */
public final class DriveServiceBinderFactory_Impl implements DriveServiceBinderFactory {
  private final DriveServiceBinderImpl_Factory delegateFactory;

  DriveServiceBinderFactory_Impl(DriveServiceBinderImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DriveServiceBinderImpl create(WeakReference<DriveService> service) {
    // The reference is passed on as is, so along this path the service is held only weakly.
    return delegateFactory.get(service);
  }

  public static Provider<DriveServiceBinderFactory> create(
      DriveServiceBinderImpl_Factory delegateFactory) {
    return InstanceFactory.create(new DriveServiceBinderFactory_Impl(delegateFactory));
  }
}
