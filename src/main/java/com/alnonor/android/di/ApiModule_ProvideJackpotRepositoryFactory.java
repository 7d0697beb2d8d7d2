/*
 * Dagger factory for JackpotRepository. get() resolves the API object and State from their
 * providers and calls ApiModule.provideJackpotRepository. Unlike UserRepository and
 * ConfigurationRepository, this repository receives State itself rather than only its app config.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.entities.State;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideJackpotRepositoryFactory implements Factory<JackpotRepository> {
  private final ApiModule module;

  private final Provider<API> apiProvider;

  private final Provider<State> stateProvider;

  public ApiModule_ProvideJackpotRepositoryFactory(ApiModule module, Provider<API> apiProvider, Provider<State> stateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public JackpotRepository get() {
    return provideInstance(module, apiProvider, stateProvider);
  }

  public static JackpotRepository provideInstance(ApiModule module, Provider<API> apiProvider, Provider<State> stateProvider) {
    // The API provider is asked before State, matching the module method's parameter order.
    return proxyProvideJackpotRepository(module, apiProvider.get(), stateProvider.get());
  }

  public static ApiModule_ProvideJackpotRepositoryFactory create(ApiModule module, Provider<API> apiProvider, Provider<State> stateProvider) {
    return new ApiModule_ProvideJackpotRepositoryFactory(module, apiProvider, stateProvider);
  }

  public static JackpotRepository proxyProvideJackpotRepository(ApiModule instance, API api, State state) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJackpotRepository(api, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
