/*
 * Fills the two injectable fields of NativeLoadingFragment from Dagger providers. injectMembers
 * asks each provider for a value at injection time and writes it straight into the fragment's
 * non-private fields, the app config model first and the translation service second. The static
 * helpers let a component set one field on its own.
 */
package com.alnonor.android.view.loading;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLoadingFragment_MembersInjector implements MembersInjector<NativeLoadingFragment> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public NativeLoadingFragment_MembersInjector(
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  public static MembersInjector<NativeLoadingFragment> create(
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new NativeLoadingFragment_MembersInjector(
        appConfigModelProvider, translationServiceProvider);
  }

  @Override
  public void injectMembers(NativeLoadingFragment instance) {
    // Each injection calls get on both providers, so an unscoped provider may hand a fresh
    // instance to every fragment.
    injectAppConfigModel(instance, this.appConfigModelProvider.get());
    injectTranslationService(instance, this.translationServiceProvider.get());
  }

  public static void injectAppConfigModel(
      NativeLoadingFragment instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectTranslationService(
      NativeLoadingFragment instance, TranslationService translationService) {
    instance.translationService = translationService;
  }
}
