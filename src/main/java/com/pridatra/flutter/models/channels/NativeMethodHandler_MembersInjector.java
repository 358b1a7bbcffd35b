/*
 * Sets the driveServiceManager field of an existing NativeMethodHandler. injectMembers takes the
 * value from a stored provider, while the static injectDriveServiceManager takes it directly;
 * NativeMethodHandler_Factory calls the static one right after construction.
 */
package com.pridatra.flutter.models.channels;

import com.pridatra.flutter.models.components.drive.DriveServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeMethodHandler_MembersInjector implements MembersInjector<NativeMethodHandler> {
  private final Provider<DriveServiceManager> driveServiceManagerProvider;

  public NativeMethodHandler_MembersInjector(
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    this.driveServiceManagerProvider = driveServiceManagerProvider;
  }

  public static MembersInjector<NativeMethodHandler> create(
      Provider<DriveServiceManager> driveServiceManagerProvider) {
    return new NativeMethodHandler_MembersInjector(driveServiceManagerProvider);
  }

  @Override
  public void injectMembers(NativeMethodHandler instance) {
    // Each call asks the provider once, so injecting several handlers calls get several times.
    // Whether they share one manager depends on the provider's binding.
    injectDriveServiceManager(instance, driveServiceManagerProvider.get());
  }

  public static void injectDriveServiceManager(NativeMethodHandler instance,
      DriveServiceManager driveServiceManager) {
    // This is a direct field write, so the field cannot be private, and any value set earlier is
    // replaced.
    instance.driveServiceManager = driveServiceManager;
  }
}
