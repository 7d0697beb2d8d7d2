/*
 * Supplies the PerformanceMonitoringService interface to Dagger by calling
 * ServiceModule.providePerformanceMonitoringService. get() and the static provideInstance share
 * one route, which ends in a null check.
 */
package com.alnonor.android.di;

import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePerformanceMonitoringServiceFactory implements Factory<PerformanceMonitoringService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePerformanceMonitoringServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PerformanceMonitoringService get() {
    return provideInstance(module);
  }

  public static PerformanceMonitoringService provideInstance(ServiceModule module) {
    return proxyProvidePerformanceMonitoringService(module);
  }

  public static ServiceModule_ProvidePerformanceMonitoringServiceFactory create(
      ServiceModule module) {
    return new ServiceModule_ProvidePerformanceMonitoringServiceFactory(module);
  }

  public static PerformanceMonitoringService proxyProvidePerformanceMonitoringService(
      ServiceModule instance) {
    // The module returns a new FirebasePerformanceMonitoringService on each call. Callers see only
    // the interface type declared by this factory, so the concrete class can change in the module
    // alone.
    return Preconditions.checkNotNull(instance.providePerformanceMonitoringService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
