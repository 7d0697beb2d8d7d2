/*
 * Dagger factory for UserRepository. get() pulls AjaxApi, JavaScriptRepository and State from
 * their providers and passes them to ApiModule.provideUserRepository, which gives the repository
 * only State's app config, not State. The module and providers are kept as final fields, so every
 * get() resolves fresh values and calls the module again.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.State;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApiModule module;

  private final Provider<AjaxApi> ajaxApiProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<State> stateProvider;

  public ApiModule_ProvideUserRepositoryFactory(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    this.module = module;
    this.ajaxApiProvider = ajaxApiProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, ajaxApiProvider, javaScriptRepositoryProvider, stateProvider);
  }

  public static UserRepository provideInstance(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    // Providers are asked in the order AjaxApi, JavaScriptRepository, State; a throw from one
    // leaves the rest unasked and the module uncalled.
    return proxyProvideUserRepository(module, ajaxApiProvider.get(), javaScriptRepositoryProvider.get(), stateProvider.get());
  }

  public static ApiModule_ProvideUserRepositoryFactory create(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<JavaScriptRepository> javaScriptRepositoryProvider, Provider<State> stateProvider) {
    return new ApiModule_ProvideUserRepositoryFactory(module, ajaxApiProvider, javaScriptRepositoryProvider, stateProvider);
  }

  public static UserRepository proxyProvideUserRepository(ApiModule instance, AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository, State state) {
    // A null from the module method surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserRepository(ajaxApi, javaScriptRepository, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
