/*
 * Declares the application-wide Dagger graph, built from six modules: ViewModule, ApiModule,
 * ServiceModule, ModelModule, AppModule and SmsVerificationModule. Each void inject method takes
 * an object that already exists, such as an activity, fragment, view model, model or service, and
 * fills its @Inject members from that graph. Because the component is @Singleton, every @Singleton
 * binding in its modules is shared by all objects injected through one component instance. This
 * includes the models declared in ModelModule.
 */
package com.alnonor.android.di;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.model.login.SmsLoginProvider;
import com.alnonor.android.model.login.SwedishIdLoginProvider;
import com.alnonor.android.model.login.TwoStepLoginProvider;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.authorization.LoginNemidFragment;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.landing.LandingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment;
import com.alnonor.android.viewmodel.BalanceViewModel;
import com.alnonor.android.viewmodel.FingerprintViewModel;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.android.viewmodel.SettingsViewModel;
import com.alnonor.android.viewmodel.UpdateViewModel;
import com.alnonor.android.viewmodel.UserViewModel;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.android.viewmodel.landing.LandingViewModel;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel;
import com.alnonor.android.viewmodel.login.LoginViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ViewModule.class, ApiModule.class, ServiceModule.class, ModelModule.class, AppModule.class, SmsVerificationModule.class})
public interface AppComponent {
	// This is members injection only: the object must be created first, and its @Inject fields
	// stay unset until it is passed to the matching method.
	void inject(MainApplication mainApplication);

	void inject(JavaScriptApi javaScriptApi);

	void inject(UserModel uM);

	void inject(WebViewModel wVM);

	void inject(JackpotModel jM);

	void inject(LoginModel lM);

	void inject(NemIdLoginProvider nemId);

	void inject(PasswordLoginProvider pLP);

	void inject(SmsLoginProvider sLP);

	void inject(SwedishIdLoginProvider swedId);

	void inject(TwoStepLoginProvider twStepLP);

	void inject(VelveTecService gCS);

	void inject(TranslationService tS);

	// Injection follows the declared parameter type, so a subclass passed here receives only the
	// members declared in BaseActivity and its supertypes. A subclass that adds its own @Inject
	// fields needs its own method, as MainActivity has.
	void inject(BaseActivity bA);

	void inject(MainActivity mA);

	void inject(WebViewActivity wVA);

	void inject(LoginNemidFragment lNI);

	void inject(UpdateDialog uD);

	void inject(FindingYourLocationActivity fYLA);

	void inject(LocationBlockActivity lBA);

	void inject(LocationErrorActivity lEA);

	void inject(LandingFragment lF);

	void inject(NativeLoadingFragment nLF);

	// The same rule applies to this abstract base: a concrete two-factor fragment passed here
	// receives only the members that this base class and its supertypes declare.
	void inject(AbstractTwoFactorVerificationBaseFragment abstractTwoFactorVerificationBaseFragment);

	// Each view model listed from here on gets its dependencies through members injection, so its
	// @Inject fields are unset until it has been passed to the matching method.
	void inject(BalanceViewModel bVM);

	void inject(FingerprintViewModel fVM);

	void inject(MainViewModel mVM);

	void inject(SettingsViewModel sVM);

	void inject(UpdateViewModel uVM);

	void inject(UserViewModel userViewModel);

	void inject(LocationErrorViewModel lEVM);

	void inject(LandingViewModel lVM);

	void inject(NativeLoadingViewModel nLVM);

	void inject(LoginNemidViewModel lNVM);

	void inject(LoginPasswordViewModel lPVM);

	void inject(LoginSwedishIdViewModel lSVM);

	void inject(LoginViewModel lVM);

	void inject(CodeExpiredViewModel cEVM);

	void inject(TooManyAttemptsViewModel tMAVM);

	void inject(TwoFactorVerificationActivityViewModel tFVAVM);

	void inject(TwoFactorVerificationViewModel tFVVM);

}
