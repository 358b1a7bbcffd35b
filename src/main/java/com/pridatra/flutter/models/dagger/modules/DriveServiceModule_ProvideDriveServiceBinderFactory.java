/*
 * Supplies a DriveServiceBinder by resolving a DriveServiceBinderFactory and the Android Service,
 * then letting DriveServiceModule.provideDriveServiceBinder combine them. Both dependencies sit
 * behind providers and are fetched only when get() runs, the binder factory first and the service
 * second. The static provideDriveServiceBinder accepts them already resolved and refuses a null
 * binder.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.app.Service;

import com.pridatra.flutter.models.components.drive.DriveServiceBinder;
import com.pridatra.flutter.models.components.drive.DriveServiceBinderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriveServiceModule_ProvideDriveServiceBinderFactory implements Factory<DriveServiceBinder> {
  private final DriveServiceModule module;

  private final Provider<DriveServiceBinderFactory> binderFactoryProvider;

  /**
   * Supplies the Service that is handed to the module together with the binder factory.
   */
  private final Provider<Service> serviceProvider;

  public DriveServiceModule_ProvideDriveServiceBinderFactory(DriveServiceModule module,
      Provider<DriveServiceBinderFactory> binderFactoryProvider, Provider<Service> serviceProvider) {
    this.module = module;
    this.binderFactoryProvider = binderFactoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DriveServiceBinder get() {
    return provideDriveServiceBinder(module, binderFactoryProvider.get(), serviceProvider.get());
  }

  public static DriveServiceModule_ProvideDriveServiceBinderFactory create(
      DriveServiceModule module, Provider<DriveServiceBinderFactory> binderFactoryProvider,
      Provider<Service> serviceProvider) {
    return new DriveServiceModule_ProvideDriveServiceBinderFactory(module, binderFactoryProvider, serviceProvider);
  }

  public static DriveServiceBinder provideDriveServiceBinder(DriveServiceModule instance,
      DriveServiceBinderFactory binderFactory, Service service) {
    // A null binder from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDriveServiceBinder(binderFactory, service));
  }
}
