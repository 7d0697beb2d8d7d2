/*
 * Dagger MembersInjector for SwedishIdLoginProvider that sets its five @Inject fields. The
 * constructor and create only store the providers; injectMembers then calls get() on each provider
 * and passes the result to the static method for that field, which assigns it directly. The direct
 * assignment works because this class shares the provider's package.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwedishIdLoginProvider_MembersInjector implements MembersInjector<SwedishIdLoginProvider> {
  private final Provider<API> apiProvider;

  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<State> stateProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Nothing is fetched here; values are requested only when injectMembers runs, once per injected
   * instance.
   */
  public SwedishIdLoginProvider_MembersInjector(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider, Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider, Provider<TranslationService> translationServiceProvider) {
    this.apiProvider = apiProvider;
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.stateProvider = stateProvider;
    this.loginModelProvider = loginModelProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  public static MembersInjector<SwedishIdLoginProvider> create(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider, Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider, Provider<TranslationService> translationServiceProvider) {
    return new SwedishIdLoginProvider_MembersInjector(apiProvider, ajaxRepositoryProvider, stateProvider, loginModelProvider, translationServiceProvider);
  }

  /**
   * Fields are filled in declaration order; a provider that throws leaves the remaining fields of
   * the instance unset.
   */
  @Override
  public void injectMembers(SwedishIdLoginProvider instance) {
    injectApi(instance, apiProvider.get());
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectState(instance, stateProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Each method sets exactly one field, so one dependency can be replaced without running the
   * others.
   */
  public static void injectApi(SwedishIdLoginProvider instance, API api) {
    instance.api = api;
  }

  public static void injectAjaxRepository(SwedishIdLoginProvider instance,
      AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectState(SwedishIdLoginProvider instance, State state) {
    instance.state = state;
  }

  public static void injectLoginModel(SwedishIdLoginProvider instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectTranslationService(SwedishIdLoginProvider instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
