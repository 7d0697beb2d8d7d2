/*
 * Sets the injected fields of a FindingYourLocationActivity from six providers. Five of the fields
 * are declared on the base activity and are filled through BaseActivity_MembersInjector. The
 * sixth, performanceMonitoringService, is declared on this activity and is assigned directly. The
 * providers are stored at construction, and get() is called only inside injectMembers, so every
 * injection asks each provider again. Whether that returns a shared object or a new one depends on
 * how each provider is bound.
 */
package com.alnonor.android.view.geolocation;

import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindingYourLocationActivity_MembersInjector
    implements MembersInjector<FindingYourLocationActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public FindingYourLocationActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor.
   */
  public static MembersInjector<FindingYourLocationActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new FindingYourLocationActivity_MembersInjector(
        localeServiceProvider,
        translationServiceProvider,
        velveTecServiceProvider,
        appConfigModelProvider,
        stateProvider,
        performanceMonitoringServiceProvider);
  }

  @Override
  public void injectMembers(FindingYourLocationActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, this.localeServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(
        instance, this.translationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(
        instance, this.velveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(
        instance, this.appConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, this.stateProvider.get());
    injectPerformanceMonitoringService(
        instance, this.performanceMonitoringServiceProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works because this class is in the same
   * package; being static, it also needs no injector instance.
   */
  public static void injectPerformanceMonitoringService(
      FindingYourLocationActivity instance,
      PerformanceMonitoringService performanceMonitoringService) {
    instance.performanceMonitoringService = performanceMonitoringService;
  }
}
