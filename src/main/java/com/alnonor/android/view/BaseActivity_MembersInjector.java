/*
 * Fills the five injected fields of a BaseActivity from javax.inject providers. The providers are
 * stored at construction, and each one is asked for a value only when injectMembers runs, once per
 * field. The static inject methods write the fields directly, so other injectors in this package
 * can reuse them for subclasses, as the MainActivity injector does; this requires those fields to
 * stay non-private and within this package.
 */
package com.alnonor.android.view;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    /**
     * Providers are held rather than resolved, so values are fetched at each injectMembers call;
     * whether get() hands back a shared instance depends on each provider.
     */
    private final Provider<LocaleService> localeServiceProvider;
    private final Provider<TranslationService> translationServiceProvider;
    private final Provider<VelveTecService> velveTecServiceProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;
    private final Provider<State> stateProvider;

    public BaseActivity_MembersInjector(
            Provider<LocaleService> localeServiceProvider,
            Provider<TranslationService> translationServiceProvider,
            Provider<VelveTecService> velveTecServiceProvider,
            Provider<AppConfigModel> appConfigModelProvider,
            Provider<State> stateProvider) {
        this.localeServiceProvider = localeServiceProvider;
        this.translationServiceProvider = translationServiceProvider;
        this.velveTecServiceProvider = velveTecServiceProvider;
        this.appConfigModelProvider = appConfigModelProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * Static factory equivalent to the constructor, with arguments in the same order.
     */
    public static MembersInjector<BaseActivity> create(
            Provider<LocaleService> localeServiceProvider,
            Provider<TranslationService> translationServiceProvider,
            Provider<VelveTecService> velveTecServiceProvider,
            Provider<AppConfigModel> appConfigModelProvider,
            Provider<State> stateProvider) {
        return new BaseActivity_MembersInjector(
                localeServiceProvider,
                translationServiceProvider,
                velveTecServiceProvider,
                appConfigModelProvider,
                stateProvider);
    }

    /**
     * The order among these five does not change the result, since each writes a different field;
     * the MainActivity injector repeats the same five calls before its own.
     */
    @Override
    public void injectMembers(BaseActivity instance) {
        injectLocaleService(instance, localeServiceProvider.get());
        injectTranslationService(instance, translationServiceProvider.get());
        injectVelveTecService(instance, velveTecServiceProvider.get());
        injectAppConfigModel(instance, appConfigModelProvider.get());
        injectState(instance, stateProvider.get());
    }

    /**
     * Plain assignment with no null check; a null value here makes attachBaseContext throw a
     * NullPointerException when it calls onAttach.
     */
    public static void injectLocaleService(BaseActivity instance, LocaleService localeService) {
        instance.localeService = localeService;
    }

    public static void injectTranslationService(BaseActivity instance, TranslationService translationService) {
        instance.translationService = translationService;
    }

    public static void injectVelveTecService(BaseActivity instance, VelveTecService velveTecService) {
        instance.velveTecService = velveTecService;
    }

    public static void injectAppConfigModel(BaseActivity instance, AppConfigModel appConfigModel) {
        instance.appConfigModel = appConfigModel;
    }

    public static void injectState(BaseActivity instance, State state) {
        instance.state = state;
    }
}
