/*
 * Dagger members injector for SettingsViewModel. It keeps four providers, and on injectMembers it
 * takes one value from each and assigns it to the matching field. SettingsViewModel asks the
 * application component to inject it inside onCreate, so its fields are filled at that point
 * rather than when the object is constructed.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  /**
   * Only stores the providers and does not check them for null; none of them is called until
   * injectMembers runs.
   */
  public SettingsViewModel_MembersInjector(
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LoginModel> loginModelProvider) {
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LoginModel> loginModelProvider) {
    return new SettingsViewModel_MembersInjector(appVersionServiceProvider, fingerprintServiceProvider, appConfigModelProvider, loginModelProvider);
  }

  /**
   * Fields are filled in the order appVersionService, fingerprintService, appConfigModel,
   * loginModel. If a provider throws, the fields after it are left unchanged, and calling this
   * again replaces all four with new provider results.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectFingerprintService(instance, fingerprintServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * The static setters write package-private fields directly, so this class must share
   * SettingsViewModel's package. Each one stores its argument as given and can be called alone.
   */
  public static void injectAppVersionService(SettingsViewModel instance,
      AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectFingerprintService(SettingsViewModel instance,
      FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectAppConfigModel(SettingsViewModel instance,
      AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectLoginModel(SettingsViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
