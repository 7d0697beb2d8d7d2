/*
 * Dagger MembersInjector that fills the seven @Inject fields of PasswordLoginProvider from
 * providers. create builds an instance holding one Provider per field; injectMembers asks each
 * provider for a value and hands it to the matching static inject method, which assigns the field
 * directly. Those direct assignments need package access to the fields, so this class sits in the
 * same package as the provider.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginProvider_MembersInjector implements MembersInjector<PasswordLoginProvider> {
  private final Provider<API> apiProvider;

  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs, so each injection
   * gets its own get() result, and whether that value is shared depends on the provider.
   */
  public PasswordLoginProvider_MembersInjector(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider, Provider<TranslationService> translationServiceProvider) {
    this.apiProvider = apiProvider;
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.loginModelProvider = loginModelProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  public static MembersInjector<PasswordLoginProvider> create(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider,
      Provider<LoginModel> loginModelProvider, Provider<TranslationService> translationServiceProvider) {
    return new PasswordLoginProvider_MembersInjector(apiProvider, ajaxRepositoryProvider, storageServiceProvider, appConfigModelProvider, stateProvider, loginModelProvider, translationServiceProvider);
  }

  /**
   * Each call pulls one value from every provider in field order and writes it into the given
   * instance; a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(PasswordLoginProvider instance) {
    injectApi(instance, apiProvider.get());
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field without touching the others, so a single
   * dependency can be set on its own.
   */
  public static void injectApi(PasswordLoginProvider instance, API api) {
    instance.api = api;
  }

  public static void injectAjaxRepository(PasswordLoginProvider instance,
      AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectStorageService(PasswordLoginProvider instance,
      StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectAppConfigModel(PasswordLoginProvider instance,
      AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(PasswordLoginProvider instance, State state) {
    instance.state = state;
  }

  public static void injectLoginModel(PasswordLoginProvider instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectTranslationService(PasswordLoginProvider instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
