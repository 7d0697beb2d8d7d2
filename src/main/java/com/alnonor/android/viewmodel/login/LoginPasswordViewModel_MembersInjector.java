/*
 * Dagger members injector for LoginPasswordViewModel. It holds a provider for each of the six
 * injected dependencies and, when injectMembers is called, obtains one instance from each provider
 * and assigns it directly to the matching package-private @Inject field of the view model. The
 * static inject methods can also be called one at a time to set a single field.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordViewModel_MembersInjector implements MembersInjector<LoginPasswordViewModel> {
  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Parameter order is app version, fingerprint, login model, app config, state, translation; this
   * differs from the field order in LoginPasswordViewModel, so callers must match this signature
   * rather than the field layout.
   */
  public LoginPasswordViewModel_MembersInjector(
      Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<TranslationService> translationServiceProvider) {
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  /**
   * Static factory taking the same six providers in the same order as the constructor.
   */
  public static MembersInjector<LoginPasswordViewModel> create(
      Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<TranslationService> translationServiceProvider) {
      return new LoginPasswordViewModel_MembersInjector(appVersionServiceProvider, fingerprintServiceProvider, loginModelProvider, appConfigModelProvider, stateProvider, translationServiceProvider);
  }

  @Override
  public void injectMembers(LoginPasswordViewModel instance) {
      // Calls each provider once per injection in a fixed order; a provider that throws leaves the
      // fields after it unset.
      injectAppVersionService(instance, appVersionServiceProvider.get());
      injectFingerprintService(instance, fingerprintServiceProvider.get());
      injectLoginModel(instance, loginModelProvider.get());
      injectAppConfigModel(instance, appConfigModelProvider.get());
      injectState(instance, stateProvider.get());
      injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Assigns the version service used by getVersionAndBuildNumber.
   */
  public static void injectAppVersionService(
      LoginPasswordViewModel instance, AppVersionService appVersionService) {

    instance.appVersionService = appVersionService;
  }

  /**
   * Assigns the service whose availability check feeds isShowFingerPrint.
   */
  public static void injectFingerprintService(
      LoginPasswordViewModel instance, FingerprintService fingerprintService) {

    instance.fingerprintService = fingerprintService;
  }

  /**
   * Assigns the model that stores login preferences and performs credential login.
   */
  public static void injectLoginModel(
      LoginPasswordViewModel instance, LoginModel loginModel) {

    instance.loginModel = loginModel;
  }

  /**
   * Assigns the config model read by the feature-toggle and endpoint getters.
   */
  public static void injectAppConfigModel(
      LoginPasswordViewModel instance, AppConfigModel appConfigModel) {

    instance.appConfigModel = appConfigModel;
  }

  /**
   * Assigns the shared State instance to its field.
   */
  public static void injectState(
      LoginPasswordViewModel instance, State state) {

    instance.state = state;
  }

  /**
   * Assigns the service whose gamblingDisclaimer_message lookup decides
   * shouldShowGamblingDisclaimer.
   */
  public static void injectTranslationService(
      LoginPasswordViewModel instance, TranslationService translationService) {

    instance.translationService = translationService;
  }
}
