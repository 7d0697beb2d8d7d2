/*
 * Provides the app's State to Dagger by resolving the Application from its provider and passing it
 * to ServiceModule.provideState. That method builds the State and loads the app config into it,
 * and the result is null-checked before being returned.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideStateFactory implements Factory<State> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public ServiceModule_ProvideStateFactory(ServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public State get() {
    return provideInstance(module, applicationProvider);
  }

  public static State provideInstance(ServiceModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved on each call. Because provideState casts it to MainApplication,
    // any other Application type makes this call fail with ClassCastException.
    return proxyProvideState(module, applicationProvider.get());
  }

  public static ServiceModule_ProvideStateFactory create(ServiceModule module,
      Provider<Application> applicationProvider) {
    return new ServiceModule_ProvideStateFactory(module, applicationProvider);
  }

  public static State proxyProvideState(ServiceModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideState(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
