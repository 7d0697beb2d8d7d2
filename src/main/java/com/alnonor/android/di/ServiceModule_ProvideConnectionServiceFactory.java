/*
 * Bridges Dagger to ServiceModule.provideConnectionService. create() builds the factory around a
 * module, and each get() runs the module method and checks its result for null.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.ConnectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideConnectionServiceFactory implements Factory<ConnectionService> {
  private final ServiceModule module;

  public ServiceModule_ProvideConnectionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ConnectionService get() {
    return provideInstance(module);
  }

  public static ConnectionService provideInstance(ServiceModule module) {
    return proxyProvideConnectionService(module);
  }

  public static ServiceModule_ProvideConnectionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideConnectionServiceFactory(module);
  }

  public static ConnectionService proxyProvideConnectionService(ServiceModule instance) {
    // The module returns a newly constructed ConnectionService, so with the module as written this
    // check passes and each call yields a new object.
    return Preconditions.checkNotNull(instance.provideConnectionService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
