/*
 * Dagger members injector that fills the package-private navigator field of
 * SmsVerificationActivityViewModel. injectMembers takes a navigator from the provider and hands it
 * to the static injectNavigator. injectNavigator can also be called on its own with a ready
 * instance.
 */
package com.alnonor.android.viewmodel.smsVerification;

import com.alnonor.android.utils.navigation.SmsVerificationFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsVerificationActivityViewModel_MembersInjector
        implements MembersInjector<SmsVerificationActivityViewModel> {
    private final Provider<SmsVerificationFragmentNavigator> navigatorProvider;

    public SmsVerificationActivityViewModel_MembersInjector(
            Provider<SmsVerificationFragmentNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SmsVerificationActivityViewModel> create(
            Provider<SmsVerificationFragmentNavigator> navigatorProvider) {
        return new SmsVerificationActivityViewModel_MembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(SmsVerificationActivityViewModel instance) {
        // The provider is asked again on every injection, so whether the same navigator comes back
        // depends on the provider's scope.
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectNavigator(SmsVerificationActivityViewModel instance,
                                       SmsVerificationFragmentNavigator navigator) {
        instance.navigator = navigator;
    }
}
