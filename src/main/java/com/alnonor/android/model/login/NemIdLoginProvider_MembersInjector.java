/*
 * Fills the three injectable fields of a NemIdLoginProvider with Dagger. injectMembers takes one
 * value from each Provider and hands it to the matching static setter. The setters can also be
 * called one at a time, for example to set a single field in a test.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NemIdLoginProvider_MembersInjector implements MembersInjector<NemIdLoginProvider> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public NemIdLoginProvider_MembersInjector(Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  public static MembersInjector<NemIdLoginProvider> create(
      Provider<AjaxRepository> ajaxRepositoryProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new NemIdLoginProvider_MembersInjector(ajaxRepositoryProvider, storageServiceProvider, translationServiceProvider);
  }

  @Override
  public void injectMembers(NemIdLoginProvider instance) {
    // get is called on each Provider every time an instance is injected, so whether instances
    // share objects depends on the bindings behind the providers.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  public static void injectAjaxRepository(NemIdLoginProvider instance,
      AjaxRepository ajaxRepository) {
    // The setter writes the field directly from the same package, which is why the injectable
    // fields in NemIdLoginProvider cannot be private.
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectStorageService(NemIdLoginProvider instance,
      StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectTranslationService(NemIdLoginProvider instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
