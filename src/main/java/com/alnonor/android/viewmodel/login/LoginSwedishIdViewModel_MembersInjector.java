/*
 * Fills the loginModel and translationService fields of a LoginSwedishIdViewModel as a Dagger
 * MembersInjector. injectMembers takes one object from each Provider, the login model first and
 * then the translation service. It hands them to the static inject methods, which write the
 * target's package-visible fields directly.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSwedishIdViewModel_MembersInjector implements MembersInjector<LoginSwedishIdViewModel> {
  private final Provider<LoginModel> loginModelProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public LoginSwedishIdViewModel_MembersInjector(Provider<LoginModel> loginModelProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.loginModelProvider = loginModelProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  public static MembersInjector<LoginSwedishIdViewModel> create(
      Provider<LoginModel> loginModelProvider, Provider<TranslationService> translationServiceProvider) {
    return new LoginSwedishIdViewModel_MembersInjector(loginModelProvider, translationServiceProvider);
  }

  @Override
  public void injectMembers(LoginSwedishIdViewModel instance) {
    // get is called on every injectMembers call, so each injection asks the provider again rather
    // than reusing an object held here.
    injectLoginModel(instance, loginModelProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Static, so the field can be set from an object already at hand without going through a
   * Provider; it overwrites any earlier value.
   */
  public static void injectLoginModel(LoginSwedishIdViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectTranslationService(LoginSwedishIdViewModel instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }
}
