/*
 * Dagger factory for AjaxRepository. Each get() pulls AjaxApi, State and TranslationService from
 * their providers and hands them to ApiModule.provideAjaxRepository, then rejects a null return.
 * The factory holds no value of its own: every get() asks the providers again and calls the module
 * method again.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAjaxRepositoryFactory implements Factory<AjaxRepository> {
  private final ApiModule module;

  private final Provider<AjaxApi> ajaxApiProvider;

  private final Provider<State> stateProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public ApiModule_ProvideAjaxRepositoryFactory(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<State> stateProvider, Provider<TranslationService> translationServiceProvider) {
    this.module = module;
    this.ajaxApiProvider = ajaxApiProvider;
    this.stateProvider = stateProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  @Override
  public AjaxRepository get() {
    return provideInstance(module, ajaxApiProvider, stateProvider, translationServiceProvider);
  }

  public static AjaxRepository provideInstance(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<State> stateProvider, Provider<TranslationService> translationServiceProvider) {
    // Providers are asked in parameter order: AjaxApi first, then State, then TranslationService.
    // The values reach the module method in that same order, and a throw from one leaves the later
    // ones unasked.
    return proxyProvideAjaxRepository(module, ajaxApiProvider.get(), stateProvider.get(), translationServiceProvider.get());
  }

  public static ApiModule_ProvideAjaxRepositoryFactory create(ApiModule module, Provider<AjaxApi> ajaxApiProvider, Provider<State> stateProvider, Provider<TranslationService> translationServiceProvider) {
    return new ApiModule_ProvideAjaxRepositoryFactory(module, ajaxApiProvider, stateProvider, translationServiceProvider);
  }

  public static AjaxRepository proxyProvideAjaxRepository(ApiModule instance, AjaxApi ajaxApi, State state, TranslationService translationService) {
    // Throws NullPointerException carrying this message when the module method returns null, so a
    // repository is never handed out as null.
    return Preconditions.checkNotNull(instance.provideAjaxRepository(ajaxApi, state, translationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
