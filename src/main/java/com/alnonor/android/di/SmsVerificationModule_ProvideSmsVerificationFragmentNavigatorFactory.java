/*
 * Dagger factory for the navigator bound in SmsVerificationModule, with no dependencies besides
 * the module. get() goes through provideInstance to proxyProvideSmsVerificationFragmentNavigator,
 * which calls the module's provide method and rejects null, and create() is the static way to
 * build the factory.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory implements Factory<TwoFactorVerificationFragmentNavigator> {
    private final SmsVerificationModule module;

    public SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory(SmsVerificationModule smsVerificationModule) {
        this.module = smsVerificationModule;
    }

    public TwoFactorVerificationFragmentNavigator get() {
        return provideInstance(this.module);
    }

    public static TwoFactorVerificationFragmentNavigator provideInstance(SmsVerificationModule module) {
        return proxyProvideSmsVerificationFragmentNavigator(module);
    }

    public static SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory create(SmsVerificationModule module) {
        return new SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory(module);
    }

    public static TwoFactorVerificationFragmentNavigator proxyProvideSmsVerificationFragmentNavigator(SmsVerificationModule instance) {
        // The factory stores no result, and the module method constructs a new navigator each
        // time, so every call here yields a fresh instance.
        return Preconditions.checkNotNull(instance.provideSmsVerificationFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
