/*
 * Dagger factory for JavaScriptRepository, which needs no inputs: get() calls
 * ApiModule.provideJavaScriptRepository through the static proxy. Each call here constructs a
 * fresh repository, since nothing in this factory keeps one.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.JavaScriptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideJavaScriptRepositoryFactory implements Factory<JavaScriptRepository> {
  private final ApiModule module;

  public ApiModule_ProvideJavaScriptRepositoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public JavaScriptRepository get() {
    return provideInstance(module);
  }

  public static JavaScriptRepository provideInstance(ApiModule module) {
    return proxyProvideJavaScriptRepository(module);
  }

  public static ApiModule_ProvideJavaScriptRepositoryFactory create(ApiModule module) {
    return new ApiModule_ProvideJavaScriptRepositoryFactory(module);
  }

  public static JavaScriptRepository proxyProvideJavaScriptRepository(ApiModule instance) {
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideJavaScriptRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
