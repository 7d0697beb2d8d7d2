/*
 * Dagger factory for HostSelectionInterceptor. get() asks
 * ApiModule.providesHostSelectionInterceptor for a new interceptor, which the module's
 * OkHttpClient provider adds last in the client's interceptor chain.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.utils.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesHostSelectionInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInstance(module);
  }

  public static HostSelectionInterceptor provideInstance(ApiModule module) {
    return proxyProvidesHostSelectionInterceptor(module);
  }

  public static ApiModule_ProvidesHostSelectionInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvidesHostSelectionInterceptorFactory(module);
  }

  public static HostSelectionInterceptor proxyProvidesHostSelectionInterceptor(ApiModule instance) {
    // checkNotNull reports a null from the module as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesHostSelectionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
