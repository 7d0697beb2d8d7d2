/*
 * Lets the injector fill the activity's fields: five base-class fields go through
 * BaseActivity_MembersInjector, and the activity's own velveTecService is assigned directly. Only
 * five providers are stored because both velveTecService fields draw from the same provider.
 * Values are requested from the providers only when injectMembers runs.
 */
package com.alnonor.android.view.geolocation;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LocationErrorActivity's members through the base-class injector, plus the activity's own
 * velveTecService field.
 */
public final class LocationErrorActivity_MembersInjector 
    implements MembersInjector<LocationErrorActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  /**
   * Only stores the five providers; none is called here.
   */
  public LocationErrorActivity_MembersInjector(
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
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<LocationErrorActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider) {
    return new LocationErrorActivity_MembersInjector(
        localeServiceProvider,
        translationServiceProvider,
        velveTecServiceProvider,
        appConfigModelProvider,
        stateProvider);
  }

  @Override
  public void injectMembers(LocationErrorActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, this.localeServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(
        instance, this.translationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(
        instance, this.velveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(
        instance, this.appConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, this.stateProvider.get());
    // The activity declares its own velveTecService field, hiding the base one, so both are set.
    // These are two separate get() calls, so the fields hold the same object only if the provider
    // returns one.
    injectVelveTecService(instance, this.velveTecServiceProvider.get());
  }

  /**
   * Assigns the activity's own velveTecService field, which is package-visible, rather than the
   * base-class field with the same name.
   */
  public static void injectVelveTecService(
      LocationErrorActivity instance,
      VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }
}
