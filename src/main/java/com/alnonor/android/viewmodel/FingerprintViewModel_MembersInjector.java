/*
 * Dagger members injector for FingerprintViewModel: injectMembers takes one LoginModel from its
 * Provider and assigns it to the package-private loginModel field, and the static injectLoginModel
 * does the same for any given instance and value.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.login.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintViewModel_MembersInjector
    implements MembersInjector<FingerprintViewModel> {
  private final Provider<LoginModel> loginModelProvider;

  public FingerprintViewModel_MembersInjector(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<FingerprintViewModel> create(
      Provider<LoginModel> loginModelProvider) {
    return new FingerprintViewModel_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(FingerprintViewModel instance) {
    // Provider.get() is called on every injection, so each instance receives whatever the
    // Provider's binding yields at that moment.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(
      FingerprintViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
