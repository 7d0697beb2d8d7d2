/*
 * Builds a FingerprintService for Dagger from two lazily held dependencies, the Application and a
 * BaseFragmentNavigator. Construction only stores the module and both providers. Each get()
 * resolves the providers, passes the results to ServiceModule.provideFingerprintService and
 * rejects a null return.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFingerprintServiceFactory implements Factory<FingerprintService> {
  private final ServiceModule module;

  /**
   * The Application is held as a Provider rather than a value, so it is looked up on each get()
   * instead of when the factory is made.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  public ServiceModule_ProvideFingerprintServiceFactory(ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
  }

  @Override
  public FingerprintService get() {
    return provideInstance(module, applicationProvider, baseFragmentNavigatorProvider);
  }

  public static FingerprintService provideInstance(ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    // Java evaluates arguments left to right, so the Application is resolved before the navigator.
    // If either provider throws, the call stops before the module runs.
    return proxyProvideFingerprintService(module, applicationProvider.get(), baseFragmentNavigatorProvider.get());
  }

  public static ServiceModule_ProvideFingerprintServiceFactory create(ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider) {
    return new ServiceModule_ProvideFingerprintServiceFactory(module, applicationProvider, baseFragmentNavigatorProvider);
  }

  public static FingerprintService proxyProvideFingerprintService(ServiceModule instance,
      Application application, BaseFragmentNavigator baseFragmentNavigator) {
    // The module builds a new FingerprintService on every call, so sharing one instance depends on
    // its @Singleton scope.
    return Preconditions.checkNotNull(instance.provideFingerprintService(application, baseFragmentNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
