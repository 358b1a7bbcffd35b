/*
 * Creates DriveServiceIntentFactory instances, which need no dependencies; the factory object
 * itself is a lazily created singleton held in a nested class.
 */
package com.pridatra.flutter.models.components.drive;

import dagger.internal.Factory;

public final class DriveServiceIntentFactory_Factory implements Factory<DriveServiceIntentFactory> {
  @Override
  public DriveServiceIntentFactory get() {
    return newInstance();
  }

  public static DriveServiceIntentFactory_Factory create() {
    // Returns the same shared factory on every call.
    return InstanceHolder.INSTANCE;
  }

  public static DriveServiceIntentFactory newInstance() {
    return new DriveServiceIntentFactory();
  }

  private static final class InstanceHolder {
    private static final DriveServiceIntentFactory_Factory INSTANCE = new DriveServiceIntentFactory_Factory();
  }
}
