/*
 * Follows the same flow as the drive service base: onCreate injects first, then hands over to
 * OpenCabBroadcastProcessingJobImpl.onCreate. inject reaches the fields through a lazily built
 * ServiceComponentManager, whose component it casts to
 * OpenCabBroadcastProcessingJob_GeneratedInjector.
 */
package com.pridatra.flutter.models.components.opencab;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of OpenCabBroadcastProcessingJob. The job is a JobService, so it gets a service component;
 * OpenCabBroadcastProcessingJobImpl's fields are injected in onCreate, before any onStartJob.
 */
public abstract class Hilt_OpenCabBroadcastProcessingJob extends OpenCabBroadcastProcessingJobImpl implements GeneratedComponentManagerHolder {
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
      // Only a caller that finds the manager still null takes the lock. The second check stops two
      // racing threads from building two components.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    // Given this job, ServiceComponentManager builds the service component from the application's
    // singleton component.
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OpenCabBroadcastProcessingJob_GeneratedInjector) this.generatedComponent()).injectOpenCabBroadcastProcessingJob(UnsafeCasts.<OpenCabBroadcastProcessingJob>unsafeCast(this));
    }
  }
}
