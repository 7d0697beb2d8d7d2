/*
 * Dagger factory for DownloadApi. get() resolves State and the OkHttpClient, then calls
 * ApiModule.provideDownloadApi, which builds a Retrofit service on the app config's base URL, the
 * same root AjaxApi uses. Each get() runs the module method again.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.DownloadApi;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideDownloadApiFactory implements Factory<DownloadApi> {
  private final ApiModule module;

  private final Provider<State> stateProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideDownloadApiFactory(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadApi get() {
    return provideInstance(module, stateProvider, okHttpClientProvider);
  }

  public static DownloadApi provideInstance(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Both providers are asked on every call, so whatever they return at that moment is what the
    // module receives.
    return proxyProvideDownloadApi(module, stateProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideDownloadApiFactory create(ApiModule module, Provider<State> stateProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideDownloadApiFactory(module, stateProvider, okHttpClientProvider);
  }

  public static DownloadApi proxyProvideDownloadApi(ApiModule instance, State state, OkHttpClient builder) {
    // Fails with NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideDownloadApi(state, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
