/*
 * Builds LocationAvailabilityService for Dagger from the ServiceModule and a Provider of the
 * Application. The provider is stored at construction and resolved on each get(). The resulting
 * Application is passed to the module method, and the module's result is null-checked before being
 * returned.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.services.LocationAvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocationAvailabilityServiceFactory implements Factory<LocationAvailabilityService> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public ServiceModule_ProvideLocationAvailabilityServiceFactory(ServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationAvailabilityService get() {
    return provideInstance(module, applicationProvider);
  }

  public static LocationAvailabilityService provideInstance(ServiceModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched anew on each call rather than captured once, so the module
    // receives whatever instance the provider returns at that moment.
    return proxyProvideLocationAvailabilityService(module, applicationProvider.get());
  }

  public static ServiceModule_ProvideLocationAvailabilityServiceFactory create(
      ServiceModule module, Provider<Application> applicationProvider) {
    return new ServiceModule_ProvideLocationAvailabilityServiceFactory(module, applicationProvider);
  }

  public static LocationAvailabilityService proxyProvideLocationAvailabilityService(
      ServiceModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideLocationAvailabilityService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
