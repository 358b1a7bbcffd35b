/*
 * Builds a DriveManagerProxyImpl from two caller-supplied strings, a base URL and a drive file
 * path, plus a Context, a PropertyChangedObserver, an ExceptionObserver and a CustomUiProvider.
 * Those four are read from providers held since construction. DriveManagerProxyFactory_Impl
 * reaches this class through get, which pulls each dependency at call time and passes everything
 * to newInstance and on to the constructor.
 */
package com.pridatra.flutter.models.components.drive;

import android.content.Context;

import com.pridatra.providers.PropertyChangedObserver;

import javax.inject.Provider;

public final class DriveManagerProxyImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PropertyChangedObserver> propertyChangedObsProvider;

  private final Provider<ExceptionObserver> exceptionObserverProvider;

  private final Provider<CustomUiProvider> uiProviderProvider;

  public DriveManagerProxyImpl_Factory(Provider<Context> contextProvider,
      Provider<PropertyChangedObserver> propertyChangedObsProvider,
      Provider<ExceptionObserver> exceptionObserverProvider,
      Provider<CustomUiProvider> uiProviderProvider) {
    this.contextProvider = contextProvider;
    this.propertyChangedObsProvider = propertyChangedObsProvider;
    this.exceptionObserverProvider = exceptionObserverProvider;
    this.uiProviderProvider = uiProviderProvider;
  }

  public DriveManagerProxyImpl get(String baseUrl, String driveFilePath) {
    // All four providers are queried on each call; whether repeated calls share instances depends
    // on how those bindings are scoped.
    return newInstance(baseUrl, driveFilePath, contextProvider.get(), propertyChangedObsProvider.get(), exceptionObserverProvider.get(), uiProviderProvider.get());
  }

  public static DriveManagerProxyImpl_Factory create(Provider<Context> contextProvider,
      Provider<PropertyChangedObserver> propertyChangedObsProvider,
      Provider<ExceptionObserver> exceptionObserverProvider,
      Provider<CustomUiProvider> uiProviderProvider) {
    return new DriveManagerProxyImpl_Factory(contextProvider, propertyChangedObsProvider, exceptionObserverProvider, uiProviderProvider);
  }

  /**
   * baseUrl and driveFilePath are both String, so their order here must match the constructor's,
   * or the values swap silently.
   */
  public static DriveManagerProxyImpl newInstance(String baseUrl, String driveFilePath,
      Context context, PropertyChangedObserver propertyChangedObs,
      ExceptionObserver exceptionObserver, CustomUiProvider uiProvider) {
    return new DriveManagerProxyImpl(baseUrl, driveFilePath, context, propertyChangedObs, exceptionObserver, uiProvider);
  }
}
