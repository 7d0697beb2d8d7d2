/*
 * Dagger factory for ConfigurationRepository. It takes State, ConfigurationApi and AjaxApi from
 * their providers and calls ApiModule.provideConfigurationRepository, which gives the repository
 * State's app config plus both services. The module is held so its instance method can be invoked.
 * The three providers are held so values are fetched at each get() rather than at construction.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<ConfigurationApi> configurationApiProvider;

  private final Provider<AjaxApi> ajaxApiProvider;

  public ApiModule_ProvideConfigurationRepositoryFactory(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.configurationApiProvider = configurationApiProvider;
    this.ajaxApiProvider = ajaxApiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideInstance(module, stateProvider, configurationApiProvider, ajaxApiProvider);
  }

  public static ConfigurationRepository provideInstance(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    // Resolution order is State, then ConfigurationApi, then AjaxApi; if a provider throws, the
    // later ones are not asked and the module is not called.
    return proxyProvideConfigurationRepository(module, stateProvider.get(), configurationApiProvider.get(), ajaxApiProvider.get());
  }

  public static ApiModule_ProvideConfigurationRepositoryFactory create(ApiModule module, Provider<State> stateProvider, Provider<ConfigurationApi> configurationApiProvider, Provider<AjaxApi> ajaxApiProvider) {
    return new ApiModule_ProvideConfigurationRepositoryFactory(module, stateProvider, configurationApiProvider, ajaxApiProvider);
  }

  public static ConfigurationRepository proxyProvideConfigurationRepository(ApiModule instance, State state, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
    // A null from the module method is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConfigurationRepository(state, configurationApi, ajaxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
