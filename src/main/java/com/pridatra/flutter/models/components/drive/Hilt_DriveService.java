/*
 * Prepares DriveService for injection. onCreate calls inject first, which asks componentManager
 * for this service's component, casts it to DriveService_GeneratedInjector and fills the fields.
 * Only then does it hand over to the superclass onCreate. generatedComponent and inject share one
 * component manager, built lazily under a lock.
 */
package com.pridatra.flutter.models.components.drive;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DriveService. Builds this service's component from the application's singleton
 * component and injects DriveServiceImpl's fields before DriveServiceImpl.onCreate runs.
 */
public abstract class Hilt_DriveService extends DriveServiceImpl implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile, so the unlocked null check in componentManager sees a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried on a later
      // call.
      injected = true;
      ((DriveService_GeneratedInjector) this.generatedComponent()).injectDriveService(UnsafeCasts.<DriveService>unsafeCast(this));
    }
  }
}
