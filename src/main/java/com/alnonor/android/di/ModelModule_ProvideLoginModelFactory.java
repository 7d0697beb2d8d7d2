/*
 * Builds a LoginModel from eleven dependencies: the Ajax and JavaScript repositories, the
 * fingerprint, analytics, VelveTec and translation services, the State, the user, app
 * configuration and jackpot models, and the jackpot history subject. Each dependency sits behind
 * its own provider, which the constructor stores and which is resolved only when get() runs.
 * provideInstance turns every provider into a value and hands all eleven to
 * ModelModule.provideLoginModel through the proxy method, which rejects a null result. create
 * keeps providers, while the public proxy takes values a caller has already resolved.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideLoginModelFactory implements Factory<LoginModel> {
  /**
   * This module's provideLoginModel method does the actual construction; no other state of the
   * module is read here.
   */
  private final ModelModule module;

  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<FingerprintService> fingerprintServiceProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  /**
   * The UserModel, AppConfigModel and JackpotModel providers are resolved before the LoginModel is
   * built, so any setup those models do runs first.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<JackpotModel> jackpotModelProvider;

  private final Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  /**
   * All twelve arguments are stored without checks; a null provider surfaces only as a
   * NullPointerException on the first get().
   */
  public ModelModule_ProvideLoginModelFactory(ModelModule module,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<UserModel> userModelProvider, Provider<AnalyticService> analyticServiceProvider,
      Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
      Provider<JackpotModel> jackpotModelProvider,
      Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.module = module;
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.fingerprintServiceProvider = fingerprintServiceProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.userModelProvider = userModelProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.stateProvider = stateProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.jackpotModelProvider = jackpotModelProvider;
    this.jackpotsHistorySubjectProvider = jackpotsHistorySubjectProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  @Override
  public LoginModel get() {
    // This class caches nothing, so each call yields a new LoginModel.
    return provideInstance(module, ajaxRepositoryProvider, fingerprintServiceProvider, javaScriptRepositoryProvider, userModelProvider, analyticServiceProvider, stateProvider, appConfigModelProvider, jackpotModelProvider, jackpotsHistorySubjectProvider, velveTecServiceProvider, translationServiceProvider);
  }

  public static LoginModel provideInstance(ModelModule module,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<UserModel> userModelProvider, Provider<AnalyticService> analyticServiceProvider,
      Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
      Provider<JackpotModel> jackpotModelProvider,
      Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    // Providers are queried in parameter order, from the Ajax repository to the translation
    // service, because Java evaluates arguments left to right. If one throws, the rest are not
    // resolved and no LoginModel is built.
    return proxyProvideLoginModel(module, ajaxRepositoryProvider.get(), fingerprintServiceProvider.get(), javaScriptRepositoryProvider.get(), userModelProvider.get(), analyticServiceProvider.get(), stateProvider.get(), appConfigModelProvider.get(), jackpotModelProvider.get(), jackpotsHistorySubjectProvider.get(), velveTecServiceProvider.get(), translationServiceProvider.get());
  }

  public static ModelModule_ProvideLoginModelFactory create(ModelModule module,
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<FingerprintService> fingerprintServiceProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<UserModel> userModelProvider, Provider<AnalyticService> analyticServiceProvider,
      Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
      Provider<JackpotModel> jackpotModelProvider,
      Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new ModelModule_ProvideLoginModelFactory(module, ajaxRepositoryProvider, fingerprintServiceProvider, javaScriptRepositoryProvider, userModelProvider, analyticServiceProvider, stateProvider, appConfigModelProvider, jackpotModelProvider, jackpotsHistorySubjectProvider, velveTecServiceProvider, translationServiceProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the model without wrapping them in
   * providers.
   */
  public static LoginModel proxyProvideLoginModel(ModelModule instance,
      AjaxRepository ajaxRepository, FingerprintService fingerprintService,
      JavaScriptRepository javaScriptRepository, UserModel userModel,
      AnalyticService analyticService, State state, AppConfigModel appConfigModel,
      JackpotModel jackpotModel, JackpotsHistorySubject jackpotsHistorySubject,
      VelveTecService velveTecService, TranslationService translationService) {
    // provideLoginModel is not @Nullable, so a null return throws NullPointerException here rather
    // than reaching the caller.
    return Preconditions.checkNotNull(instance.provideLoginModel(ajaxRepository, fingerprintService, javaScriptRepository, userModel, analyticService, state, appConfigModel, jackpotModel, jackpotsHistorySubject, velveTecService, translationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
