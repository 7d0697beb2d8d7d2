/*
 * Injects eight non-private dependencies into a LoginModel after it has been constructed. The
 * providers are stored when this injector is created and are resolved only when injectMembers
 * runs, one get call per field per injection. The static inject methods each write a single field
 * from a value the caller already holds, so generated components can set fields one at a time.
 * Because this injection happens after construction, LoginModel's constructor cannot use any of
 * these fields.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  /**
   * Only stores the eight providers, calling none of them. The order of the parameters must match
   * the order of the create arguments, because each one is assigned to the field of the same type
   * by position.
   */
  public LoginModel_MembersInjector(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<UserModel> userModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<State> stateProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<VelveTecService> velveTecServiceProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.userModelProvider = userModelProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.stateProvider = stateProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
  }

  public static MembersInjector<LoginModel> create(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<UserModel> userModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<State> stateProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<VelveTecService> velveTecServiceProvider) {
    // Passes the providers through in the same order the constructor expects them.
    return new LoginModel_MembersInjector(
        ajaxRepositoryProvider,
        fingerprintServiceProvider,
        javaScriptRepositoryProvider,
        userModelProvider,
        analyticServiceProvider,
        stateProvider,
        appConfigModelProvider,
        velveTecServiceProvider);
  }

  /**
   * The providers are called one after another in the order written here. If any get call throws,
   * the fields written before it stay set on the instance and those after it keep their old
   * values, so the LoginModel is left partly injected.
   */
  @Override
  public void injectMembers(LoginModel instance) {
    instance.ajaxRepository = ajaxRepositoryProvider.get();
    instance.fingerprintService = fingerprintServiceProvider.get();
    instance.javaScriptRepository = javaScriptRepositoryProvider.get();
    // The userModelProvider result is stored exactly as returned. Whether its own fields are
    // filled depends on how that provider builds the UserModel.
    instance.userModel = userModelProvider.get();
    instance.analyticService = analyticServiceProvider.get();
    // Calling get again on every injection means a provider that is not scoped gives each
    // LoginModel its own State.
    instance.state = stateProvider.get();
    instance.appConfigModel = appConfigModelProvider.get();
    instance.velveTecService = velveTecServiceProvider.get();
  }

  /**
   * Sets only ajaxRepository and does not touch the other seven fields. A null argument is written
   * unchanged.
   */
  public static void injectAjaxRepository(
      LoginModel instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectFingerprintService(
      LoginModel instance, FingerprintService fingerprintService) {
    instance.fingerprintService = fingerprintService;
  }

  public static void injectJavaScriptRepository(
      LoginModel instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectUserModel(LoginModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectAnalyticService(
      LoginModel instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectState(LoginModel instance, State state) {
    instance.state = state;
  }

  public static void injectAppConfigModel(
      LoginModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  /**
   * Like the other static setters, this writes one field directly and skips the stored providers
   * entirely.
   */
  public static void injectVelveTecService(
      LoginModel instance, VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }
}
