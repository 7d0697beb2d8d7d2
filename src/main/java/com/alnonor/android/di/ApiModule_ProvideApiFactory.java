/*
 * Dagger factory that returns ApiModule.provideApi(), the object from API.getInstance(), with no
 * dependencies to resolve; get(), provideInstance and the proxy all lead to the module method.
 */
package com.alnonor.android.di;

import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiFactory implements Factory<API> {
  private final ApiModule module;

  public ApiModule_ProvideApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public API get() {
    return provideInstance(module);
  }

  public static API provideInstance(ApiModule module) {
    return proxyProvideApi(module);
  }

  public static ApiModule_ProvideApiFactory create(ApiModule module) {
    return new ApiModule_ProvideApiFactory(module);
  }

  public static API proxyProvideApi(ApiModule instance) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
