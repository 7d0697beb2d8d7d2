/*
 * Dagger MembersInjector that sets the two @Inject fields of TwoStepLoginProvider. injectMembers
 * reads the repository provider and then the translation provider, and writes each value through
 * its static inject method, which assigns the package-private field from this same package.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoStepLoginProvider_MembersInjector implements MembersInjector<TwoStepLoginProvider> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public TwoStepLoginProvider_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  /**
   * Only forwards both providers to the constructor; neither is called until injectMembers runs.
   */
  public static MembersInjector<TwoStepLoginProvider> create(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new TwoStepLoginProvider_MembersInjector(ajaxRepositoryProvider, translationServiceProvider);
  }

  @Override
  public void injectMembers(TwoStepLoginProvider instance) {
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Sets just this one field, so it can be assigned without the other.
   */
  public static void injectAjaxRepository(TwoStepLoginProvider instance,
      AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectTranslationService(TwoStepLoginProvider instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
