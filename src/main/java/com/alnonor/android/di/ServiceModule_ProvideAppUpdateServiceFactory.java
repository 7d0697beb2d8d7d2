/*
 * Wraps ServiceModule.provideAppUpdateService as a Dagger Factory, with the instance method get()
 * delegating to static helpers so callers can also build an AppUpdateService without holding a
 * factory.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.AppUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppUpdateServiceFactory implements Factory<AppUpdateService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAppUpdateServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateService get() {
    return provideInstance(module);
  }

  public static AppUpdateService provideInstance(ServiceModule module) {
    return proxyProvideAppUpdateService(module);
  }

  public static ServiceModule_ProvideAppUpdateServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAppUpdateServiceFactory(module);
  }

  public static AppUpdateService proxyProvideAppUpdateService(ServiceModule instance) {
    // Each call builds a new AppUpdateService through the module, and a null result would surface
    // here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAppUpdateService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
