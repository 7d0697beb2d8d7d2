/*
 * Fills six injected fields of a TwoFactorVerificationViewModel as a Dagger MembersInjector: the
 * login model, navigator, state, app config model, VelveTec service and translation service.
 * injectMembers takes one object from each Provider and passes it to a matching static inject
 * method, which assigns the package-visible field directly. create is a factory that only wraps
 * the constructor.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFactorVerificationViewModel_MembersInjector implements MembersInjector<TwoFactorVerificationViewModel> {
  /**
   * One Provider per injected field, held for the injector's life and asked again on every
   * injectMembers call.
   */
  private final Provider<LoginModel> loginModelProvider;

  private final Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider;

  private final Provider<State> stateProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Stores the six providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public TwoFactorVerificationViewModel_MembersInjector(Provider<LoginModel> loginModelProvider,
      Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider,
      Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.loginModelProvider = loginModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  /**
   * Same as calling the constructor; the arguments are passed through in the same order.
   */
  public static MembersInjector<TwoFactorVerificationViewModel> create(
      Provider<LoginModel> loginModelProvider,
      Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider,
      Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new TwoFactorVerificationViewModel_MembersInjector(loginModelProvider, navigatorProvider, stateProvider, appConfigModelProvider, velveTecServiceProvider, translationServiceProvider);
  }

  /**
   * Fields are set one after another in declaration order. If a provider throws, the fields before
   * it are already set and those after it keep their old values.
   */
  @Override
  public void injectMembers(TwoFactorVerificationViewModel instance) {
    injectLoginModel(instance, loginModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectState(instance, stateProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectVelveTecService(instance, velveTecServiceProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Each static method sets just one field, so a single dependency can be replaced without
   * touching the others; it overwrites whatever value the field held.
   */
  public static void injectLoginModel(TwoFactorVerificationViewModel instance,
      LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectNavigator(TwoFactorVerificationViewModel instance,
      TwoFactorVerificationFragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectState(TwoFactorVerificationViewModel instance, State state) {
    instance.state = state;
  }

  public static void injectAppConfigModel(TwoFactorVerificationViewModel instance,
      AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectVelveTecService(TwoFactorVerificationViewModel instance,
      VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }

  public static void injectTranslationService(TwoFactorVerificationViewModel instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
