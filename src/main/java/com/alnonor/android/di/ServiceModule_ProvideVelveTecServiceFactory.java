/*
 * Connects Dagger to ServiceModule.provideVelveTecService. The factory stores the module and a
 * repository provider, and get(), provideInstance and proxyProvideVelveTecService pass control
 * down to the module in that order. The static methods let a caller build the service, or the
 * factory, without going through get().
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.services.velvetec.VelveTecService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds VelveTecService with a JavaScriptRepository. The repository provider is held unresolved
 * until get() is called.
 */
public final class ServiceModule_ProvideVelveTecServiceFactory implements Factory<VelveTecService> {
  private final ServiceModule module;

  /**
   * The same provider serves every get(), and the factory never caches the repository it resolves.
   */
  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  public ServiceModule_ProvideVelveTecServiceFactory(ServiceModule module,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    this.module = module;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
  }

  @Override
  public VelveTecService get() {
    return provideInstance(module, javaScriptRepositoryProvider);
  }

  public static VelveTecService provideInstance(ServiceModule module,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    // The repository provider is called on every invocation, so each new VelveTecService receives
    // whatever JavaScriptRepository the provider returns at that moment. If the provider throws,
    // the call stops before the module is reached.
    return proxyProvideVelveTecService(module, javaScriptRepositoryProvider.get());
  }

  public static ServiceModule_ProvideVelveTecServiceFactory create(ServiceModule module,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    return new ServiceModule_ProvideVelveTecServiceFactory(module, javaScriptRepositoryProvider);
  }

  public static VelveTecService proxyProvideVelveTecService(ServiceModule instance,
      JavaScriptRepository javaScriptRepository) {
    // A null from the module fails here with NullPointerException. Each call constructs a new
    // VelveTecService.
    return Preconditions.checkNotNull(instance.provideVelveTecService(javaScriptRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
