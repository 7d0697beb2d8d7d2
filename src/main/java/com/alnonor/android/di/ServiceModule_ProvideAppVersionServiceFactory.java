/*
 * Supplies AppVersionService to Dagger from a stored ServiceModule. The service needs no other
 * dependencies, so the factory holds only the module and hands every request straight to
 * provideAppVersionService.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.AppVersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppVersionServiceFactory implements Factory<AppVersionService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAppVersionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppVersionService get() {
    return provideInstance(module);
  }

  public static AppVersionService provideInstance(ServiceModule module) {
    // This is the static path used by get(), and it does no caching. Repeated calls yield distinct
    // AppVersionService objects, so reuse relies on the @Singleton scope.
    return proxyProvideAppVersionService(module);
  }

  public static ServiceModule_ProvideAppVersionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAppVersionServiceFactory(module);
  }

  public static AppVersionService proxyProvideAppVersionService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideAppVersionService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
