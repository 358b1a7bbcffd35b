/*
 * Lets callers supply the Activity when they ask for a DialogPresenter, by forwarding each request
 * to DialogPresenter_Factory.
 */
package com.pridatra.flutter.models.components;

import android.app.Activity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * A generated implementation of {@link DialogPresenterFactory}.
 */
public final class DialogPresenterFactory_Impl implements DialogPresenterFactory {
  private final DialogPresenter_Factory delegateFactory;

  DialogPresenterFactory_Impl(DialogPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DialogPresenter create(Activity activity) {
    return delegateFactory.get(activity);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get on the returned Provider yields
   * that same adapter.
   */
  public static Provider<DialogPresenterFactory> create(DialogPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new DialogPresenterFactory_Impl(delegateFactory));
  }
}
