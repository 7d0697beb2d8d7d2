/*
 * Dagger MembersInjector for SmsLoginProvider. It holds one Provider for each of the four @Inject
 * fields, and injectMembers reads each provider once per call and writes the value into the
 * matching field through the static inject methods. Being in the same package is what lets those
 * methods assign the package-private fields.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsLoginProvider_MembersInjector implements MembersInjector<SmsLoginProvider> {
  private final Provider<API> apiProvider;

  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  public SmsLoginProvider_MembersInjector(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    this.apiProvider = apiProvider;
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Only forwards the providers to the constructor; no provider is called at this point.
   */
  public static MembersInjector<SmsLoginProvider> create(Provider<API> apiProvider,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    return new SmsLoginProvider_MembersInjector(apiProvider, ajaxRepositoryProvider, appConfigModelProvider, stateProvider);
  }

  /**
   * Each provider's get() is called on every injection, so whether instances are shared is decided
   * by the providers, not by this class.
   */
  @Override
  public void injectMembers(SmsLoginProvider instance) {
    injectApi(instance, apiProvider.get());
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
  }

  /**
   * Each static method sets one field and leaves the rest unchanged, so a dependency can be
   * assigned on its own.
   */
  public static void injectApi(SmsLoginProvider instance, API api) {
    instance.api = api;
  }

  public static void injectAjaxRepository(SmsLoginProvider instance,
      AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectAppConfigModel(SmsLoginProvider instance,
      AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(SmsLoginProvider instance, State state) {
    instance.state = state;
  }
}
