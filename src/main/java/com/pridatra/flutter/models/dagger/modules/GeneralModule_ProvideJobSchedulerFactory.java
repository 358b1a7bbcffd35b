/*
 * Supplies the Android JobScheduler by resolving the application Context and passing it to
 * GeneralModule.provideJobScheduler. get() repeats that resolution on each call, while the static
 * method takes a Context that is already resolved.
 */
package com.pridatra.flutter.models.dagger.modules;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
  private final GeneralModule module;

  private final Provider<Context> appContextProvider;

  public GeneralModule_ProvideJobSchedulerFactory(GeneralModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public JobScheduler get() {
    return provideJobScheduler(module, appContextProvider.get());
  }

  public static GeneralModule_ProvideJobSchedulerFactory create(GeneralModule module,
      Provider<Context> appContextProvider) {
    return new GeneralModule_ProvideJobSchedulerFactory(module, appContextProvider);
  }

  public static JobScheduler provideJobScheduler(GeneralModule instance, Context appContext) {
    // A null JobScheduler from the module becomes a NullPointerException here, so dependents never
    // receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideJobScheduler(appContext));
  }
}
