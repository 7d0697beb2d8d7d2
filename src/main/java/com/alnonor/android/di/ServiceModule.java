/*
 * Tells Dagger how to build the app's shared services, with each @Provides method constructing one
 * object. A few of these methods take the Application, a BaseFragmentNavigator, a
 * JavaScriptRepository or an AppConfigModel from the graph. Every method except
 * providePhotoUploadService carries @Singleton, so the component builds those objects once and
 * reuses them, while photo upload services are created fresh for each request. provideState does
 * more than construct: it attaches the app configuration to the new State before returning it.
 */
package com.alnonor.android.di;

import android.app.Application;
import android.text.TextUtils;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.services.AppUpdateService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.trackingPerformance.FirebasePerformanceMonitoringService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule {

    @Provides
    @Singleton
    AppVersionService provideAppVersionService() {
        return new AppVersionService();
    }

    @Provides
    @Singleton
    ConnectionService provideConnectionService() {
        return new ConnectionService();
    }

    @Provides
    @Singleton
    LocaleService provideLocaleService() {
        return new LocaleService();
    }

    @Provides
    @Singleton
    FingerprintService provideFingerprintService(Application application, BaseFragmentNavigator baseFragmentNavigator) {
        return new FingerprintService(application, baseFragmentNavigator);
    }

    @Provides
    @Singleton
    AppUpdateService provideAppUpdateService() {
        return new AppUpdateService();
    }

    @Provides
    @Singleton
    AnalyticService provideAnalyticService() {
        return new AnalyticService();
    }

    @Provides
    @Singleton
    StorageService provideStorageService() {
        return new StorageService();
    }

    /**
     * Without a scope annotation, each injection gets its own PhotoUploadService, unlike the
     * shared services around it.
     */
    @Provides
    PhotoUploadService providePhotoUploadService() {
        return new PhotoUploadService();
    }

    @Provides
    @Singleton
    VelveTecService provideVelveTecService(
            JavaScriptRepository javaScriptRepository
    ) {
        return new VelveTecService(
                javaScriptRepository
        );
    }

    @Provides
    @Singleton
    State provideState(Application application) {
        State state = new State(application);
        // The injected Application has to be a MainApplication, or this cast throws
        // ClassCastException. The config is set before the State is returned, so no consumer sees
        // a State without one.
        state.setAppConfig(((MainApplication) application).initializeAppConfig());
        if (!TextUtils.isEmpty(""))
            state.getAppConfig().setBaseUrl("");
        return state;
    }

    @Provides
    @Singleton
    FeedbackService provideFeedbackService() {
        return new FeedbackService();
    }

    @Provides
    @Singleton
    LocationAvailabilityService provideLocationAvailabilityService(Application application) {
        return new LocationAvailabilityService(application);
    }

    /**
     * No method in this module provides AppConfigModel, so another module in the same component
     * has to bind it.
     */
    @Provides
    @Singleton
    TranslationService provideTranslationService(
            Application application,
            AppConfigModel appConfigModel
    ) {
        return new TranslationService(application, appConfigModel);
    }

    @Provides
    @Singleton
    JackpotsHistorySubject provideJackpotsHistorySubject(){
        return new JackpotsHistorySubject();
    }

    @Provides
    @Singleton
    JackpotSubject provideJackpotSubject(){
        return new JackpotSubject();
    }

    @Provides
    @Singleton
    PerformanceMonitoringService providePerformanceMonitoringService(){
        // The return type is the PerformanceMonitoringService interface, so injection points stay
        // independent of the Firebase implementation chosen here.
        return new FirebasePerformanceMonitoringService();
    }

}
