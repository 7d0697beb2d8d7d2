/*
 * Fills the nine `@Inject` fields of a `JavaScriptApi`, one Provider per field. `create()` and the
 * constructor only store the providers. `injectMembers()` calls `get()` on each provider at
 * injection time in a fixed order and passes the value to a static setter that assigns the field
 * directly. The setters rely on the fields being package-private, which is why this class sits in
 * the same package. Each setter can also be called on its own to replace a single field.
 */
package com.alnonor.android.api;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JavaScriptApi_MembersInjector implements MembersInjector<JavaScriptApi> {
  /**
   * Providers are held instead of values, so every `injectMembers` call asks each provider again.
   * Whether that yields a new instance depends on how the provider is scoped.
   */
  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<JackpotSubject> jackpotSubjectProvider;

  public JavaScriptApi_MembersInjector(
      Provider<WebViewModel> webViewModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<JackpotSubject> jackpotSubjectProvider) {
    this.webViewModelProvider = webViewModelProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.loginModelProvider = loginModelProvider;
    this.userModelProvider = userModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.jackpotSubjectProvider = jackpotSubjectProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, with parameters in the same order.
   * The order differs from the field declaration order in `JavaScriptApi`, so arguments must be
   * passed by type.
   */
  public static MembersInjector<JavaScriptApi> create(
      Provider<WebViewModel> webViewModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<JackpotSubject> jackpotSubjectProvider) {
    return new JavaScriptApi_MembersInjector(
        webViewModelProvider,
        javaScriptRepositoryProvider,
        analyticServiceProvider,
        loginModelProvider,
        userModelProvider,
        appConfigModelProvider,
        stateProvider,
        velveTecServiceProvider,
        jackpotSubjectProvider);
  }

  /**
   * Assigns fields one by one in this order. If a provider's `get()` throws, the fields before it
   * are already set and the ones after it keep their previous values, which are null on a fresh
   * instance.
   */
  @Override
  public void injectMembers(JavaScriptApi instance) {
    injectWebViewModel(instance, webViewModelProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectState(instance, stateProvider.get());
    injectVelveTecService(instance, velveTecServiceProvider.get());
    injectJackpotSubject(instance, jackpotSubjectProvider.get());
  }

  /**
   * Plain assignment with no null check; passing null clears the field. The same holds for every
   * setter below.
   */
  public static void injectWebViewModel(JavaScriptApi instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }

  public static void injectJavaScriptRepository(
      JavaScriptApi instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectAnalyticService(
      JavaScriptApi instance, AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectLoginModel(JavaScriptApi instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectUserModel(JavaScriptApi instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectAppConfigModel(
      JavaScriptApi instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectState(JavaScriptApi instance, State state) {
    // State is the object that the login-token chain writes tokens into, so replacing it here
    // redirects where later callbacks store them.
    instance.state = state;
  }

  public static void injectVelveTecService(
      JavaScriptApi instance, VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }

  public static void injectJackpotSubject(
      JavaScriptApi instance, JackpotSubject jackpotSubject) {
    instance.jackpotSubject = jackpotSubject;
  }
}
