/*
 * Dagger factory that produces AjaxApi by taking State and the OkHttpClient from their providers
 * and calling ApiModule.provideAjaxApi. get() goes through provideInstance to the static proxy,
 * which rejects a null result.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideAjaxApiFactory implements Factory<AjaxApi> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideAjaxApiFactory(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AjaxApi get() {
    return provideInstance(module, stateProvider, okHttpClientProvider);
  }

  public static AjaxApi provideInstance(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // State's provider is asked before the client's; an exception from either stops the module
    // method from running.
    return proxyProvideAjaxApi(module, stateProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideAjaxApiFactory create(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideAjaxApiFactory(module, stateProvider, okHttpClientProvider);
  }

  public static AjaxApi proxyProvideAjaxApi(ApiModule instance, State state, OkHttpClient builder) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    // Nothing here caches, so each get() builds a new Retrofit service.
    return Preconditions.checkNotNull(instance.provideAjaxApi(state, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
