/*
 * Fills the injectable fields of a WebViewActivity from seven providers: the constructor or
 * create() captures them, and each injectMembers call pulls one instance from each provider. The
 * five fields inherited from BaseActivity (locale, translation, VelveTecService, app config and
 * state) are set through BaseActivity_MembersInjector before the two fields WebViewActivity
 * declares itself. The static inject methods write the package-private fields directly, which
 * requires this class to sit in the same package as WebViewActivity.
 */
package com.alnonor.android.view;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    /**
     * Providers are stored instead of values, so each injectMembers call asks every provider for
     * get() again; whether that returns a shared instance depends on how each provider is bound.
     */
    private final Provider<LocaleService> localeServiceProvider;
    private final Provider<TranslationService> translationServiceProvider;
    private final Provider<VelveTecService> velveTecServiceProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;
    private final Provider<State> stateProvider;
    private final Provider<PhotoUploadService> photoUploadServiceProvider;
    private final Provider<WebViewModel> webViewModelProvider;

    public WebViewActivity_MembersInjector(Provider<LocaleService> localeServiceProvider, Provider<TranslationService> translationServiceProvider, Provider<VelveTecService> velveTecServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<PhotoUploadService> photoUploadServiceProvider, Provider<WebViewModel> webViewModelProvider) {
        this.localeServiceProvider = localeServiceProvider;
        this.translationServiceProvider = translationServiceProvider;
        this.velveTecServiceProvider = velveTecServiceProvider;
        this.appConfigModelProvider = appConfigModelProvider;
        this.stateProvider = stateProvider;
        this.photoUploadServiceProvider = photoUploadServiceProvider;
        this.webViewModelProvider = webViewModelProvider;
    }

    /**
     * Static factory that takes the same seven providers, in the same order, as the constructor it
     * calls.
     */
    public static MembersInjector<WebViewActivity> create(Provider<LocaleService> localeServiceProvider, Provider<TranslationService> translationServiceProvider, Provider<VelveTecService> velveTecServiceProvider, Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider, Provider<PhotoUploadService> photoUploadServiceProvider, Provider<WebViewModel> webViewModelProvider) {
        return new WebViewActivity_MembersInjector(localeServiceProvider, translationServiceProvider, velveTecServiceProvider, appConfigModelProvider, stateProvider, photoUploadServiceProvider, webViewModelProvider);
    }

    /**
     * The target's fields stay null until this runs; WebViewActivity asks for injection inside
     * onCreate, after setContentView and before any service is used.
     */
    @Override
    public void injectMembers(WebViewActivity instance) {
        BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
        BaseActivity_MembersInjector.injectTranslationService(instance, translationServiceProvider.get());
        BaseActivity_MembersInjector.injectVelveTecService(instance, velveTecServiceProvider.get());
        BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
        BaseActivity_MembersInjector.injectState(instance, stateProvider.get());
        injectPhotoUploadService(instance, photoUploadServiceProvider.get());
        injectWebViewModel(instance, webViewModelProvider.get());
    }

    /**
     * A plain field assignment with no null check, so a null from the provider leaves the field
     * null.
     */
    public static void injectPhotoUploadService(WebViewActivity instance, PhotoUploadService photoUploadService) {
        instance.photoUploadService = photoUploadService;
    }

    /**
     * Same direct assignment, for the field that WebViewActivity's URL handling and endpoint
     * loading depend on.
     */
    public static void injectWebViewModel(WebViewActivity instance, WebViewModel webViewModel) {
        instance.webViewModel = webViewModel;
    }
}
