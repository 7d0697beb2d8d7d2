/*
 * Sets the single loginModel field of a LoginViewModel from a stored provider. injectMembers
 * fetches a value on each call and assigns it through the static injectLoginModel, which callers
 * can also use directly.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.login.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<LoginModel> loginModelProvider;

  public LoginViewModel_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<LoginModel> loginModelProvider) {
    return new LoginViewModel_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Whatever the provider returns is assigned as is. A null would leave loginModel null, and
    // getSupportedLoginProviders would then throw.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(LoginViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
