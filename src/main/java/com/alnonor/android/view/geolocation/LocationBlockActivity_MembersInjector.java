/*
 * Sets the injected fields of a LocationBlockActivity from six providers. Five of the fields
 * belong to the base activity and are filled through BaseActivity_MembersInjector.
 * locationAvailabilityService, declared on this activity, is assigned directly. The providers are
 * kept from construction and asked for values only when injectMembers runs, once per provider per
 * call.
 */
package com.alnonor.android.view.geolocation;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationBlockActivity_MembersInjector
    implements MembersInjector<LocationBlockActivity> {
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  /**
   * Only stores the providers; nothing is requested from them here.
   */
  public LocationBlockActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
  }

  /**
   * Static factory taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<LocationBlockActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider) {
    return new LocationBlockActivity_MembersInjector(
        localeServiceProvider,
        translationServiceProvider,
        velveTecServiceProvider,
        appConfigModelProvider,
        stateProvider,
        locationAvailabilityServiceProvider);
  }

  @Override
  public void injectMembers(LocationBlockActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, this.localeServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(
        instance, this.translationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(
        instance, this.velveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(
        instance, this.appConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, this.stateProvider.get());
    injectLocationAvailabilityService(
        instance, this.locationAvailabilityServiceProvider.get());
  }

  /**
   * Direct assignment to the package-visible field; it needs no injector instance, so it can be
   * called on its own.
   */
  public static void injectLocationAvailabilityService(
      LocationBlockActivity instance,
      LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }
}
