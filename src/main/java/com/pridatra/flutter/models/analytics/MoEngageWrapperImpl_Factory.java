/*
 * Supplies MoEngageWrapperImpl objects, each built from the Application and the Host that two
 * stored providers return on every get.
 */
package com.pridatra.flutter.models.analytics;

import android.app.Application;

import com.pridatra.flutter.Host;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoEngageWrapperImpl_Factory implements Factory<MoEngageWrapperImpl> {
  /**
   * This provider is typed as Application rather than plain Context, so only an application object
   * can be supplied here.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<Host> hostProvider;

  public MoEngageWrapperImpl_Factory(Provider<Application> applicationContextProvider,
      Provider<Host> hostProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public MoEngageWrapperImpl get() {
    // Each call fetches both values again and constructs a new wrapper. No instance is kept
    // between calls.
    return newInstance(applicationContextProvider.get(), hostProvider.get());
  }

  public static MoEngageWrapperImpl_Factory create(
      Provider<Application> applicationContextProvider, Provider<Host> hostProvider) {
    return new MoEngageWrapperImpl_Factory(applicationContextProvider, hostProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static MoEngageWrapperImpl newInstance(Application applicationContext, Host host) {
    return new MoEngageWrapperImpl(applicationContext, host);
  }
}
