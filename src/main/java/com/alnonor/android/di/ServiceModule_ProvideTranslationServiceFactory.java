/*
 * Dagger factory that produces a TranslationService by resolving an Application and an
 * AppConfigModel from their providers and handing both to ServiceModule.provideTranslationService.
 * get() delegates to the static provideInstance, which resolves the providers and calls
 * proxyProvideTranslationService, where a null result is rejected. The static create() builds a
 * factory from a module and its two providers, and this class holds no instance of the service
 * itself.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.translations.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideTranslationServiceFactory implements Factory<TranslationService> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;

    public ServiceModule_ProvideTranslationServiceFactory(ServiceModule serviceModule, Provider<Application> applicationProvider, Provider<AppConfigModel> appConfigModelProvider) {
        this.module = serviceModule;
        this.applicationProvider = applicationProvider;
        this.appConfigModelProvider = appConfigModelProvider;
    }

    public TranslationService get() {
        return provideInstance(this.module, this.applicationProvider, this.appConfigModelProvider);
    }

    public static TranslationService provideInstance(ServiceModule module, Provider<Application> applicationProvider, Provider<AppConfigModel> appConfigModelProvider) {
        // Both providers are resolved on every call, application first, and the results are passed
        // in the order the module method declares.
        return proxyProvideTranslationService(module, applicationProvider.get(), appConfigModelProvider.get());
    }

    public static ServiceModule_ProvideTranslationServiceFactory create(ServiceModule module, Provider<Application> applicationProvider, Provider<AppConfigModel> appConfigModelProvider) {
        return new ServiceModule_ProvideTranslationServiceFactory(module, applicationProvider, appConfigModelProvider);
    }

    public static TranslationService proxyProvideTranslationService(ServiceModule instance, Application app, AppConfigModel appConfigModel) {
        // If the module method returns null, Preconditions.checkNotNull throws a
        // NullPointerException with this message, so null never reaches the caller.
        return Preconditions.checkNotNull(instance.provideTranslationService(app, appConfigModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
