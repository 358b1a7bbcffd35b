package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.providers.PropertyChangedObserver;

import javax.inject.Provider;

/**
 * Needs two runtime strings as well as injected dependencies, so it does not implement Factory. It
 * is reached through DriveManagerProxyFactory_Impl.
 */
public final class DriveManagerProxyImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PropertyChangedObserver> propertyChangedObsProvider;

  private final Provider<ExceptionObserver> exceptionObserverProvider;

  private final Provider<CustomUiProvider> uiProvider;

  public DriveManagerProxyImpl_Factory(Provider<Context> contextProvider,
      Provider<PropertyChangedObserver> propertyChangedObsProvider,
      Provider<ExceptionObserver> exceptionObserverProvider,
      Provider<CustomUiProvider> uiProvider) {
    this.contextProvider = contextProvider;
    this.propertyChangedObsProvider = propertyChangedObsProvider;
    this.exceptionObserverProvider = exceptionObserverProvider;
    this.uiProvider = uiProvider;
  }

  /**
   * Asks every provider afresh on each call. Whether proxies share observers or the UI provider
   * depends on how those providers are scoped.
   */
  public DriveManagerProxyImpl get(String id, String registrationCode) {
    return newInstance(id, registrationCode, contextProvider.get(), propertyChangedObsProvider.get(), exceptionObserverProvider.get(), uiProvider.get());
  }

  public static DriveManagerProxyImpl_Factory create(Provider<Context> contextProvider,
      Provider<PropertyChangedObserver> propertyChangedObsProvider,
      Provider<ExceptionObserver> exceptionObserverProvider,
      Provider<CustomUiProvider> uiProvider) {
    return new DriveManagerProxyImpl_Factory(contextProvider, propertyChangedObsProvider, exceptionObserverProvider, uiProvider);
  }

  /**
   * Argument order must match the DriveManagerProxyImpl constructor: the two strings first, then
   * context, the two observers and the UI provider.
   */
  public static DriveManagerProxyImpl newInstance(String id, String registrationCode,
      Context context, PropertyChangedObserver propertyChangedObs,
      ExceptionObserver exceptionObserver, CustomUiProvider uiProvider) {
    return new DriveManagerProxyImpl(id, registrationCode, context, propertyChangedObs, exceptionObserver, uiProvider);
  }
}
