/*
 * Supplies OpenCabJobInfoFactory objects, which need no dependencies, so this factory keeps no
 * state and one shared instance serves every caller.
 */
package com.pridatra.flutter.helper;

import dagger.internal.Factory;

public final class OpenCabJobInfoFactory_Factory implements Factory<OpenCabJobInfoFactory> {
  @Override
  public OpenCabJobInfoFactory get() {
    return newInstance();
  }

  public static OpenCabJobInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenCabJobInfoFactory newInstance() {
    return new OpenCabJobInfoFactory();
  }

  /**
   * The holder class delays creating that shared instance until create first touches it. JVM class
   * initialization makes the setup happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final OpenCabJobInfoFactory_Factory INSTANCE = new OpenCabJobInfoFactory_Factory();
  }
}
