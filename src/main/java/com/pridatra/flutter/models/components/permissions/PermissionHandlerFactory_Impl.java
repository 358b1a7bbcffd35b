/*
 * Adapts PermissionHandler_Factory to the PermissionHandlerFactory interface, so callers supply
 * only the ComponentActivity and the wrapped factory's providers fill in every other dependency.
 */
package com.pridatra.flutter.models.components.permissions;

import androidx.activity.ComponentActivity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PermissionHandlerFactory_Impl implements PermissionHandlerFactory {
  private final PermissionHandler_Factory delegateFactory;

  PermissionHandlerFactory_Impl(PermissionHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PermissionHandler create(ComponentActivity activity) {
    return delegateFactory.get(activity);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned Provider yields that
   * same adapter.
   */
  public static Provider<PermissionHandlerFactory> create(PermissionHandler_Factory delegateFactory) {
    return InstanceFactory.create(new PermissionHandlerFactory_Impl(delegateFactory));
  }
}
