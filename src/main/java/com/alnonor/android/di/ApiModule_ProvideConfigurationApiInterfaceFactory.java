/*
 * Dagger factory for ConfigurationApi. get() reads State and the OkHttpClient from their providers
 * and passes them to ApiModule.provideConfigurationApiInterface, whose Retrofit service is rooted
 * at the app config's configuration server. Nothing is stored between calls.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideConfigurationApiInterfaceFactory implements Factory<ConfigurationApi> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideConfigurationApiInterfaceFactory(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigurationApi get() {
    return provideInstance(module, stateProvider, okHttpClientProvider);
  }

  public static ConfigurationApi provideInstance(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // State is fetched before the client, matching the module method's parameter order.
    return proxyProvideConfigurationApiInterface(module, stateProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideConfigurationApiInterfaceFactory create(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideConfigurationApiInterfaceFactory(module, stateProvider, okHttpClientProvider);
  }

  public static ConfigurationApi proxyProvideConfigurationApiInterface(ApiModule instance, State state, OkHttpClient builder) {
    // checkNotNull turns a null from the module into a NullPointerException with this message
    // instead of letting it reach the injection site.
    return Preconditions.checkNotNull(instance.provideConfigurationApiInterface(state, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
