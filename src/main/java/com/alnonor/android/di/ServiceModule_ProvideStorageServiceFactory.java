/*
 * Wraps ServiceModule.provideStorageService in a Dagger Factory. get(), provideInstance and
 * proxyProvideStorageService form one delegation chain that ends in a null check on the module's
 * result.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.StorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideStorageServiceFactory implements Factory<StorageService> {
  private final ServiceModule module;

  public ServiceModule_ProvideStorageServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public StorageService get() {
    return provideInstance(module);
  }

  public static StorageService provideInstance(ServiceModule module) {
    return proxyProvideStorageService(module);
  }

  public static ServiceModule_ProvideStorageServiceFactory create(ServiceModule module) {
    // The factory stores only the module. No StorageService exists until get() runs, and each run
    // constructs a new one.
    return new ServiceModule_ProvideStorageServiceFactory(module);
  }

  public static StorageService proxyProvideStorageService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideStorageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
