/*
 * Supplies NotificationHelper objects to Dagger. It stores providers for a Context, a Host and a
 * NotificationCompatBuilderFactory. Each get resolves all three and passes them, in that order, to
 * the NotificationHelper constructor. No instance is kept here, so any sharing of helpers comes
 * from how this factory is bound.
 */
package com.pridatra.flutter.helper;

import android.content.Context;

import com.pridatra.flutter.Host;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Host> hostProvider;

  private final Provider<NotificationCompatBuilderFactory> notificationBuilderFactoryProvider;

  public NotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<Host> hostProvider,
      Provider<NotificationCompatBuilderFactory> notificationBuilderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
    this.notificationBuilderFactoryProvider = notificationBuilderFactoryProvider;
  }

  @Override
  public NotificationHelper get() {
    // Nothing is cached. Every call resolves the three providers again and builds a new
    // NotificationHelper from whatever they return.
    return newInstance(contextProvider.get(), hostProvider.get(), notificationBuilderFactoryProvider.get());
  }

  public static NotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<Host> hostProvider,
      Provider<NotificationCompatBuilderFactory> notificationBuilderFactoryProvider) {
    return new NotificationHelper_Factory(contextProvider, hostProvider, notificationBuilderFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies and need no
   * providers.
   */
  public static NotificationHelper newInstance(Context context, Host host,
      NotificationCompatBuilderFactory notificationBuilderFactory) {
    return new NotificationHelper(context, host, notificationBuilderFactory);
  }
}
