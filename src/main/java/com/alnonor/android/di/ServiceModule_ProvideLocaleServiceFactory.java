/*
 * Provides LocaleService to Dagger by delegating from get() through static helpers to
 * ServiceModule.provideLocaleService, checking the result for null.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.LocaleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLocaleServiceFactory implements Factory<LocaleService> {
  private final ServiceModule module;

  public ServiceModule_ProvideLocaleServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public LocaleService get() {
    return provideInstance(module);
  }

  public static LocaleService provideInstance(ServiceModule module) {
    // No caching happens here: every call reaches the module, which constructs a new
    // LocaleService, so reuse relies on the @Singleton scope.
    return proxyProvideLocaleService(module);
  }

  public static ServiceModule_ProvideLocaleServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideLocaleServiceFactory(module);
  }

  public static LocaleService proxyProvideLocaleService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideLocaleService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
