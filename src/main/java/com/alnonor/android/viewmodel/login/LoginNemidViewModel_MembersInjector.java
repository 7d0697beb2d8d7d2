/*
 * Dagger members injector for LoginNemidViewModel. It keeps one provider per dependency and, on
 * injectMembers, takes an instance from each and assigns it straight into the view model's
 * package-private @Inject fields, which works because both classes share a package.
 */
package com.alnonor.android.viewmodel.login;

import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.model.login.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNemidViewModel_MembersInjector implements MembersInjector<LoginNemidViewModel> {
  private final Provider<AjaxRepository> ajaxRepositoryProvider;

  private final Provider<LoginModel> loginModelProvider;

  public LoginNemidViewModel_MembersInjector(
      Provider<AjaxRepository> ajaxRepositoryProvider, Provider<LoginModel> loginModelProvider) {
    this.ajaxRepositoryProvider = ajaxRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
  }

  /**
   * Static factory that simply wraps the two providers.
   */
  public static MembersInjector<LoginNemidViewModel> create(
      Provider<AjaxRepository> ajaxRepositoryProvider, Provider<LoginModel> loginModelProvider) {
      return new LoginNemidViewModel_MembersInjector(ajaxRepositoryProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(LoginNemidViewModel instance) {
    // get is called on every injection; whether the instance is shared depends on each provider's
    // scope.
    injectAjaxRepository(instance, ajaxRepositoryProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectAjaxRepository(
      LoginNemidViewModel instance, AjaxRepository ajaxRepository) {
    instance.ajaxRepository = ajaxRepository;
  }

  public static void injectLoginModel(
      LoginNemidViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
