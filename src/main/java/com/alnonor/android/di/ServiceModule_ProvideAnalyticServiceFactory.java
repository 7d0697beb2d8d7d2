/*
 * Gives Dagger access to ServiceModule.provideAnalyticService. Both get() and the static
 * provideInstance funnel into proxyProvideAnalyticService, which calls the module and throws
 * NullPointerException with the message shown if the module returns null.
 */
package com.alnonor.android.di;

import com.alnonor.commonanalytic.AnalyticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAnalyticServiceFactory implements Factory<AnalyticService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAnalyticServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AnalyticService get() {
    return provideInstance(module);
  }

  public static AnalyticService provideInstance(ServiceModule module) {
    return proxyProvideAnalyticService(module);
  }

  public static ServiceModule_ProvideAnalyticServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAnalyticServiceFactory(module);
  }

  public static AnalyticService proxyProvideAnalyticService(ServiceModule instance) {
    // The module creates a new AnalyticService on each call, so any sharing comes from its
    // @Singleton scope in the component, not from this factory.
    return Preconditions.checkNotNull(instance.provideAnalyticService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
