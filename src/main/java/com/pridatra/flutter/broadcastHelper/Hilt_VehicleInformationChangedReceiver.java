package com.pridatra.flutter.broadcastHelper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of VehicleInformationChangedReceiver. Receivers have no component of their own: the fields declared on
 * OpenCabBroadcastReceiver are injected from the application's singleton component on the first
 * broadcast, before OpenCabBroadcastReceiver.onReceive handles it.
 */
public abstract class Hilt_VehicleInformationChangedReceiver extends OpenCabBroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((VehicleInformationChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectVehicleInformationChangedReceiver(UnsafeCasts.<VehicleInformationChangedReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
