/*
 * Builds NotificationCompatBuilderFactory objects from one stored Context provider, making one
 * constructor call per get.
 */
package com.pridatra.flutter.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCompatBuilderFactory_Factory implements Factory<NotificationCompatBuilderFactory> {
  private final Provider<Context> contextProvider;

  public NotificationCompatBuilderFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompatBuilderFactory get() {
    // The Context is fetched again on every call, so each get returns a separate factory object.
    return newInstance(contextProvider.get());
  }

  public static NotificationCompatBuilderFactory_Factory create(Provider<Context> contextProvider) {
    return new NotificationCompatBuilderFactory_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and want the factory without any provider.
   */
  public static NotificationCompatBuilderFactory newInstance(Context context) {
    return new NotificationCompatBuilderFactory(context);
  }
}
