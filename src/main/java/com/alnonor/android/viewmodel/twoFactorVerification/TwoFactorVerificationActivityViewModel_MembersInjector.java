/*
 * Fills the navigator field of a TwoFactorVerificationActivityViewModel as a Dagger
 * MembersInjector. injectMembers gets one navigator from the Provider per call and passes it to
 * the static injectNavigator, which assigns the package-visible field. create is a factory that
 * only wraps the constructor.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFactorVerificationActivityViewModel_MembersInjector implements MembersInjector<TwoFactorVerificationActivityViewModel> {
  private final Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider;

  public TwoFactorVerificationActivityViewModel_MembersInjector(
      Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TwoFactorVerificationActivityViewModel> create(
      Provider<TwoFactorVerificationFragmentNavigator> navigatorProvider) {
    return new TwoFactorVerificationActivityViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TwoFactorVerificationActivityViewModel instance) {
    // A fresh get on each call, so injecting the same view model again asks the provider again.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TwoFactorVerificationActivityViewModel instance,
      TwoFactorVerificationFragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
