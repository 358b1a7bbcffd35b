/*
 * Builds PermissionHandler objects by combining one caller-supplied ComponentActivity with seven
 * dependencies taken from injected providers. The providers are stored at construction, and get()
 * resolves them only at call time. It then passes everything to newInstance, which calls the
 * PermissionHandler constructor. The factory never keeps the activity, so each activity reaches
 * only the handler built for it.
 */
package com.pridatra.flutter.models.components.permissions;

import android.content.Context;
import android.location.LocationManager;

import androidx.activity.ComponentActivity;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.LocalStorage;
import com.pridatra.flutter.models.components.DialogPresenterFactory;
import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionHandler_Factory {
  /**
   * Supplies the application Context, which is passed to the handler separately from the activity.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Host> hostProvider;

  private final Provider<Function0<Unit>> fcmTokenHandlerProvider;

  private final Provider<DialogPresenterFactory> dialogPresenterFactoryProvider;

  private final Provider<SettingsClient> settingsClientProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Only stores the seven providers and calls none of them, so no dependency is resolved until
   * get() runs.
   */
  public PermissionHandler_Factory(Provider<Context> appContextProvider,
      Provider<Host> hostProvider, Provider<Function0<Unit>> fcmTokenHandlerProvider,
      Provider<DialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<SettingsClient> settingsClientProvider, Provider<LocalStorage> localStorageProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.hostProvider = hostProvider;
    this.fcmTokenHandlerProvider = fcmTokenHandlerProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    this.settingsClientProvider = settingsClientProvider;
    this.localStorageProvider = localStorageProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Calls each provider once, left to right, then builds a new handler. The activity goes second,
   * between the application context and the host, which matches the PermissionHandler
   * constructor's parameter order.
   */
  public PermissionHandler get(ComponentActivity activity) {
    return newInstance(appContextProvider.get(), activity, hostProvider.get(), fcmTokenHandlerProvider.get(), dialogPresenterFactoryProvider.get(), settingsClientProvider.get(), localStorageProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static PermissionHandler_Factory create(Provider<Context> appContextProvider,
      Provider<Host> hostProvider, Provider<Function0<Unit>> fcmTokenHandlerProvider,
      Provider<DialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<SettingsClient> settingsClientProvider, Provider<LocalStorage> localStorageProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new PermissionHandler_Factory(appContextProvider, hostProvider, fcmTokenHandlerProvider, dialogPresenterFactoryProvider, settingsClientProvider, localStorageProvider, locationManagerProvider);
  }

  /**
   * Builds a handler from values that are already resolved, bypassing the providers. Each call
   * returns a new instance.
   */
  public static PermissionHandler newInstance(Context appContext, ComponentActivity activity,
      Host host, Function0<Unit> fcmTokenHandler, DialogPresenterFactory dialogPresenterFactory,
      SettingsClient settingsClient, LocalStorage localStorage, LocationManager locationManager) {
    return new PermissionHandler(appContext, activity, host, fcmTokenHandler, dialogPresenterFactory, settingsClient, localStorage, locationManager);
  }
}
