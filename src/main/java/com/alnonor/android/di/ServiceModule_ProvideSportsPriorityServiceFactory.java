/*
 * Supplies SportsPriorityService to Dagger by calling provideSportsPriorityService on the stored
 * ServiceModule. The instance get and the static provideInstance both route through the proxy
 * method. Whether each call yields a new service or a shared one depends on the module.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.SportsPriorityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSportsPriorityServiceFactory implements Factory<SportsPriorityService> {
  private final ServiceModule module;

  public ServiceModule_ProvideSportsPriorityServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SportsPriorityService get() {
    return provideInstance(module);
  }

  public static SportsPriorityService provideInstance(ServiceModule module) {
    return proxyProvideSportsPriorityService(module);
  }

  public static ServiceModule_ProvideSportsPriorityServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideSportsPriorityServiceFactory(module);
  }

  public static SportsPriorityService proxyProvideSportsPriorityService(ServiceModule instance) {
    // A null result from the module throws here with this message, so callers of get never receive
    // null.
    return Preconditions.checkNotNull(instance.provideSportsPriorityService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
