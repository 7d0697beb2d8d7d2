/*
 * Supplies an OkHttpClient by taking a HostSelectionInterceptor from its provider and passing it
 * to ApiModule.providesOkHttpClient. get() goes through provideInstance and then
 * proxyProvidesOkHttpClient, so every route ends in the same null check on the module's result.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.utils.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Not resolved at construction: the interceptor is asked for on each get(), once per client
   * built.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return proxyProvidesOkHttpClient(module, hostSelectionInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(ApiModule instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of handing null to a consumer.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
