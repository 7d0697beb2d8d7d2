/*
 * Fills the loginModel field of a LoginViewModel from a Provider. injectMembers gets one object
 * per call and passes it to the static injectLoginModel, which assigns the package-visible field
 * directly; create only wraps the constructor.
 */
package com.alnonor.android.viewmodel.login;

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
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(LoginViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
