/*
 * Builds a DialogPresenter for a given Activity: get forwards to the static newInstance, which
 * calls the constructor directly.
 */
package com.pridatra.flutter.models.components;

import android.app.Activity;

/**
 * Factory for {@link DialogPresenter} instances bound to an activity.
 */
public final class DialogPresenter_Factory {
  public DialogPresenter get(Activity activity) {
    return newInstance(activity);
  }

  /**
   * Each call returns a new factory, which holds no state.
   */
  public static DialogPresenter_Factory create() {
    return new DialogPresenter_Factory();
  }

  public static DialogPresenter newInstance(Activity activity) {
    return new DialogPresenter(activity);
  }
}
