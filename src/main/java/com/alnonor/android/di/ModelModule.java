/*
 * Declares how the login, user, app configuration, web view and jackpot models are built, each by
 * a constructor call with the bindings named in its parameters. Every method is @Singleton, so
 * within one component each model is built once and then shared. AppConfigModel is the common
 * dependency: WebViewModel, JackpotModel and LoginModel all receive the same instance of it.
 * LoginModel also receives the shared UserModel and JackpotModel.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.DownloadRepository;
import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ModelModule {

    /**
     * Dagger builds each dependency before calling this, so UserModel, AppConfigModel and
     * JackpotModel already exist by then. If any of them in turn required LoginModel directly, the
     * cycle could not be resolved.
     */
    @Provides
    @Singleton
    LoginModel provideLoginModel(
            AjaxRepository ajaxRepository,
            FingerprintService fingerprintService,
            JavaScriptRepository javaScriptRepository,
            UserModel userModel,
            AnalyticService analyticService,
            State state,
            AppConfigModel appConfigModel,
            JackpotModel jackpotModel,
            JackpotsHistorySubject jackpotsHistorySubject,
            VelveTecService velveTecService,
            TranslationService translationService) {
        return new LoginModel(ajaxRepository, fingerprintService, javaScriptRepository, userModel, analyticService, state, appConfigModel, jackpotModel, jackpotsHistorySubject, velveTecService, translationService);
    }


    @Provides
    @Singleton
    UserModel provideUserModel(
            UserRepository userRepository,
            API api,
            State state) {
        return new UserModel(userRepository, api, state);
    }

    @Provides
    @Singleton
    AppConfigModel provideAppConfigModel(Application application, State state, ConfigurationRepository configurationRepository, DownloadRepository downloadRepository, PerformanceMonitoringService performanceMonitoringService) {
        return new AppConfigModel(application, state, configurationRepository, downloadRepository, performanceMonitoringService);
    }

    @Provides
    @Singleton
    WebViewModel provideWebViewModel(AppConfigModel appConfigModel, State state) {
        return new WebViewModel(appConfigModel, state);
    }


    @Provides
    @Singleton
    JackpotModel provideJackpotModel(JackpotRepository jackpotRepository, AppConfigModel appConfigModel) {
        return new JackpotModel(jackpotRepository, appConfigModel);
    }

}
