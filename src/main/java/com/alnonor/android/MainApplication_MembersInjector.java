/*
 * Fills the eight @Inject fields of MainApplication through Dagger's MembersInjector interface.
 * Providers are stored at construction, and each injectMembers call asks every provider for one
 * value and assigns it; the static inject methods each perform one assignment and need no
 * provider. The assignments compile only because those fields are package-private and this class
 * shares their package.
 */
package com.alnonor.android;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * Each provider is held unresolved, so values are fetched only when injectMembers runs.
   */
  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<API> apiProvider;

  public MainApplication_MembersInjector(
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<State> stateProvider,
      Provider<API> apiProvider) {
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.stateProvider = stateProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Forwards to the constructor; each slot has its own Provider type, so swapping two arguments
   * fails to compile.
   */
  public static MembersInjector<MainApplication> create(
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<State> stateProvider,
      Provider<API> apiProvider) {
    return new MainApplication_MembersInjector(
        loginModelProvider,
        appConfigModelProvider,
        locationAvailabilityServiceProvider,
        velveTecServiceProvider,
        translationServiceProvider,
        connectionServiceProvider,
        stateProvider,
        apiProvider);
  }

  /**
   * Calls get() on each provider once per call in field order; an exception from any get() leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectLocationAvailabilityService(instance, locationAvailabilityServiceProvider.get());
    injectVelveTecService(instance, velveTecServiceProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
    injectConnectionService(instance, connectionServiceProvider.get());
    injectState(instance, stateProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Assigns directly with no null check, so a null here surfaces only when onCreate calls
   * setSupportedLoginProviders.
   */
  public static void injectLoginModel(MainApplication instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(MainApplication instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectLocationAvailabilityService(
      MainApplication instance, LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }

  public static void injectVelveTecService(
      MainApplication instance, VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }

  public static void injectTranslationService(
      MainApplication instance, TranslationService translationService) {
    instance.translationService = translationService;
  }

  public static void injectConnectionService(
      MainApplication instance, ConnectionService connectionService) {
    instance.connectionService = connectionService;
  }

  /**
   * State is read by onCreate and the lifecycle callbacks for config, login status and
   * connectivity, so it must be set before onCreate continues.
   */
  public static void injectState(MainApplication instance, State state) {
    instance.state = state;
  }

  public static void injectApi(MainApplication instance, API api) {
    instance.api = api;
  }
}
