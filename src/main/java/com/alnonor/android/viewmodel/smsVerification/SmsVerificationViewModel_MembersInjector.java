/*
 * Dagger members injector for SmsVerificationViewModel that sets its five package-private
 * dependency fields. The constructor and the create factory each take one Provider per field.
 * injectMembers pulls one value from each provider per call and assigns it through a matching
 * static inject method. Each static method can also be called alone to set a single field on an
 * existing instance.
 */
package com.alnonor.android.viewmodel.smsVerification;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.utils.navigation.SmsVerificationFragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsVerificationViewModel_MembersInjector
        implements MembersInjector<SmsVerificationViewModel> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks for instances anew,
     * and the provider's scope decides whether they are shared.
     */
    private final Provider<LoginModel> loginModelProvider;
    private final Provider<SmsVerificationFragmentNavigator> navigatorProvider;
    private final Provider<State> stateProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;
    private final Provider<VelveTecService> velveTecServiceProvider;

    public SmsVerificationViewModel_MembersInjector(Provider<LoginModel> loginModelProvider,
                                                    Provider<SmsVerificationFragmentNavigator> navigatorProvider,
                                                    Provider<State> stateProvider,
                                                    Provider<AppConfigModel> appConfigModelProvider,
                                                    Provider<VelveTecService> velveTecServiceProvider) {
        this.loginModelProvider = loginModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.stateProvider = stateProvider;
        this.appConfigModelProvider = appConfigModelProvider;
        this.velveTecServiceProvider = velveTecServiceProvider;
    }

    /**
     * Static factory that only calls the constructor with the same five providers in the same
     * order.
     */
    public static MembersInjector<SmsVerificationViewModel> create(
            Provider<LoginModel> loginModelProvider,
            Provider<SmsVerificationFragmentNavigator> navigatorProvider,
            Provider<State> stateProvider, Provider<AppConfigModel> appConfigModelProvider,
            Provider<VelveTecService> velveTecServiceProvider) {
        return new SmsVerificationViewModel_MembersInjector(loginModelProvider, navigatorProvider,
                stateProvider, appConfigModelProvider, velveTecServiceProvider);
    }

    @Override
    public void injectMembers(SmsVerificationViewModel instance) {
        // Fields are assigned one after another in this order. If a provider throws, the fields
        // after it are left unset.
        injectLoginModel(instance, loginModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectState(instance, stateProvider.get());
        injectAppConfigModel(instance, appConfigModelProvider.get());
        injectVelveTecService(instance, velveTecServiceProvider.get());
    }

    /**
     * Each static setter writes straight to the field with no null check, so a null argument
     * leaves that dependency null.
     */
    public static void injectLoginModel(SmsVerificationViewModel instance, LoginModel loginModel) {
        instance.loginModel = loginModel;
    }

    public static void injectNavigator(SmsVerificationViewModel instance,
                                       SmsVerificationFragmentNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectState(SmsVerificationViewModel instance, State state) {
        instance.state = state;
    }

    public static void injectAppConfigModel(SmsVerificationViewModel instance, AppConfigModel appConfigModel) {
        instance.appConfigModel = appConfigModel;
    }

    public static void injectVelveTecService(SmsVerificationViewModel instance, VelveTecService velveTecService) {
        instance.velveTecService = velveTecService;
    }
}
