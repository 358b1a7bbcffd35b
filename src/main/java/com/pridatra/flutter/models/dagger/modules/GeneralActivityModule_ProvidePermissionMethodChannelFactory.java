/*
 * Supplies the permission MethodChannel.MethodCallHandler by resolving a PermissionHandlerFactory,
 * the activity Context and the Host and passing them to
 * GeneralActivityModule.providePermissionMethodChannel. The module receives the factory rather
 * than a PermissionHandler, and getting a handler from that factory requires calling create with a
 * ComponentActivity. get() resolves the three providers on every call, in that order.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.content.Context;

import com.pridatra.flutter.Host;
import com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.flutter.plugin.common.MethodChannel;

import javax.inject.Provider;

public final class GeneralActivityModule_ProvidePermissionMethodChannelFactory implements Factory<MethodChannel.MethodCallHandler> {
  private final GeneralActivityModule module;

  private final Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Host> hostProvider;

  public GeneralActivityModule_ProvidePermissionMethodChannelFactory(GeneralActivityModule module,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Host> hostProvider) {
    this.module = module;
    this.permissionHandlerFactoryProvider = permissionHandlerFactoryProvider;
    this.activityContextProvider = activityContextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public MethodChannel.MethodCallHandler get() {
    // Queries factory, context and host once each per call, then asks the module for a new
    // handler.
    return providePermissionMethodChannel(module, permissionHandlerFactoryProvider.get(), activityContextProvider.get(), hostProvider.get());
  }

  public static GeneralActivityModule_ProvidePermissionMethodChannelFactory create(
      GeneralActivityModule module,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<Context> activityContextProvider, Provider<Host> hostProvider) {
    return new GeneralActivityModule_ProvidePermissionMethodChannelFactory(module, permissionHandlerFactoryProvider, activityContextProvider, hostProvider);
  }

  public static MethodChannel.MethodCallHandler providePermissionMethodChannel(GeneralActivityModule instance,
      PermissionHandlerFactory permissionHandlerFactory, Context activityContext, Host host) {
    // Throws a NullPointerException if the module returns null, so dependents never see a null
    // handler.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionMethodChannel(permissionHandlerFactory, activityContext, host));
  }
}
