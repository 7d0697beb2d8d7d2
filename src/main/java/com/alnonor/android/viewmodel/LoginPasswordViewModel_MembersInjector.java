/*
 * Fills the five package-private injected fields of a LoginPasswordViewModel from their providers.
 * The constructor and create only store the providers, so values are fetched only when
 * injectMembers runs. injectMembers takes one value from each provider and writes it through a
 * static helper, in this order: app version service, fingerprint service, login model, config
 * model, state. The static helpers can also set a single field directly without a provider.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordViewModel_MembersInjector implements MembersInjector<LoginPasswordViewModel> {
  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  public LoginPasswordViewModel_MembersInjector(
      Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<LoginPasswordViewModel> create(Provider<AppVersionService> appVersionServiceProvider, Provider<FingerprintService> fingerprintServiceProvider, Provider<LoginModel> loginModelProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    return new LoginPasswordViewModel_MembersInjector(appVersionServiceProvider, fingerprintServiceProvider, loginModelProvider, appConfigModelProvider, stateProvider);
  }

  @Override
  public void injectMembers(LoginPasswordViewModel instance) {
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectFingerprintService(instance, fingerprintServiceProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static void injectAppVersionService(
      LoginPasswordViewModel instance, AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectFingerprintService(
      LoginPasswordViewModel instance, FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectLoginModel(LoginPasswordViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(
      LoginPasswordViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(LoginPasswordViewModel instance, State state) {
    instance.state = state;
  }
}
