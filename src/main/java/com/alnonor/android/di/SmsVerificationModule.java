/*
 * Dagger module that binds one TwoFactorVerificationFragmentNavigator, built with no dependencies
 * and marked @Singleton for reuse within its component.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SmsVerificationModule {


    @Provides
    @Singleton
    TwoFactorVerificationFragmentNavigator provideSmsVerificationFragmentNavigator() {
        return new TwoFactorVerificationFragmentNavigator();
    }
}
