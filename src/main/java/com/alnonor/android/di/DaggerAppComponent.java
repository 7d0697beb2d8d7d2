/*
 * Wires the app's object graph with Dagger. A Builder collects six modules, of which only
 * AppModule is required, and build() creates the component. Its initialize step wraps each
 * provider field in DoubleCheck, so each binding is created once per component, on first request.
 * The private inject helpers then push these shared instances into activities, fragments, view
 * models, login providers and the application object through each target's field injectors.
 * Nothing is constructed until an inject call first asks for it, and that first call builds the
 * whole dependency chain underneath. The photo upload service and AnimationUtils are obtained
 * fresh at each injection instead of from a cache.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.MainApplication;
import com.alnonor.android.MainApplication_MembersInjector;
import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.DownloadApi;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.api.JavaScriptApi_MembersInjector;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.DownloadRepository;
import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.api.utils.HostSelectionInterceptor;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.model.login.NemIdLoginProvider_MembersInjector;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider_MembersInjector;
import com.alnonor.android.model.login.SmsLoginProvider;
import com.alnonor.android.model.login.SmsLoginProvider_MembersInjector;
import com.alnonor.android.model.login.SwedishIdLoginProvider;
import com.alnonor.android.model.login.SwedishIdLoginProvider_MembersInjector;
import com.alnonor.android.model.login.TwoStepLoginProvider;
import com.alnonor.android.model.login.TwoStepLoginProvider_MembersInjector;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.services.AppUpdateService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.BaseActivity_MembersInjector;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.MainActivity_MembersInjector;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.WebViewActivity_MembersInjector;
import com.alnonor.android.view.authorization.LoginNemidFragment;
import com.alnonor.android.view.custom.ActiveTabSelectionAppearance;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity_MembersInjector;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity_MembersInjector;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity_MembersInjector;
import com.alnonor.android.view.landing.LandingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.loading.NativeLoadingFragment_MembersInjector;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment;
import com.alnonor.android.view.twoFactorVerification.AbstractTwoFactorVerificationBaseFragment_MembersInjector;
import com.alnonor.android.viewmodel.BalanceViewModel;
import com.alnonor.android.viewmodel.BalanceViewModel_MembersInjector;
import com.alnonor.android.viewmodel.FingerprintViewModel;
import com.alnonor.android.viewmodel.FingerprintViewModel_MembersInjector;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.android.viewmodel.MainViewModel_MembersInjector;
import com.alnonor.android.viewmodel.SettingsViewModel;
import com.alnonor.android.viewmodel.SettingsViewModel_MembersInjector;
import com.alnonor.android.viewmodel.UpdateViewModel;
import com.alnonor.android.viewmodel.UpdateViewModel_MembersInjector;
import com.alnonor.android.viewmodel.UserViewModel;
import com.alnonor.android.viewmodel.UserViewModel_MembersInjector;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel_MembersInjector;
import com.alnonor.android.viewmodel.landing.LandingViewModel;
import com.alnonor.android.viewmodel.landing.LandingViewModel_MembersInjector;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel_MembersInjector;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel_MembersInjector;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel_MembersInjector;
import com.alnonor.android.viewmodel.login.LoginViewModel;
import com.alnonor.android.viewmodel.login.LoginViewModel_MembersInjector;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel_MembersInjector;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel_MembersInjector;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each inject overload is chosen at the call site by the argument's declared type. For example, a
 * MainActivity passed through a BaseActivity reference receives only the five BaseActivity fields,
 * not MainActivity's own.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared AjaxApi, passed to the ConfigurationRepository, AjaxRepository and UserRepository
   * factories. All three receive this one provider and therefore the same instance.
   */
  private Provider<AjaxApi> provideAjaxApiProvider;

  /**
   * Consumed only by the ConfigurationRepository factory; no inject method receives this API
   * interface directly.
   */
  private Provider<ConfigurationApi> provideConfigurationApiInterfaceProvider;

  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  private Provider<AjaxRepository> provideAjaxRepositoryProvider;

  private Provider<DownloadApi> provideDownloadApiProvider;

  /**
   * Only AppConfigModel consumes the download repository, so it is first created when
   * AppConfigModel is.
   */
  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  /**
   * The binding most inject helpers request. Its first get() pulls in Application, State, both
   * repositories and the performance monitoring service, which usually makes it the costliest
   * first call.
   */
  private Provider<AppConfigModel> provideAppConfigModelProvider;

  private Provider<TranslationService> provideTranslationServiceProvider;

  /**
   * Built by ApiModule with no inputs. UserModel, JackpotRepository, MainApplication and the
   * password, Swedish ID and SMS login providers all receive this single instance.
   */
  private Provider<API> provideApiProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<VelveTecService> provideVelveTecServiceProvider;

  private Provider<AnalyticService> provideAnalyticServiceProvider;

  private Provider<JackpotRepository> provideJackpotRepositoryProvider;

  private Provider<JackpotModel> provideJackpotModelProvider;

  /**
   * One history subject handed to both LoginModel and MainViewModel, so both hold the same object.
   */
  private Provider<JackpotsHistorySubject> provideJackpotsHistorySubjectProvider;

  /**
   * Requested only by the password and NemID login providers, so it stays unbuilt until one of
   * them is injected.
   */
  private Provider<StorageService> provideStorageServiceProvider;

  private Provider<JavaScriptRepository> provideJavaScriptRepositoryProvider;

  /**
   * Built from Application and the base fragment navigator. LoginModel, SettingsViewModel and
   * LoginPasswordViewModel share this instance.
   */
  private Provider<FingerprintService> provideFingerprintServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * One navigator shared by FingerprintService, MainActivity, MainViewModel and the two-factor
   * base fragment.
   */
  private Provider<BaseFragmentNavigator> provideBaseFragmentNavigatorProvider;

  /**
   * The same subject reaches JavaScriptApi and MainViewModel; no other binding here takes it as
   * input.
   */
  private Provider<JackpotSubject> provideJackpotSubjectProvider;

  private Provider<LoginModel> provideLoginModelProvider;

  private Provider<LocationAvailabilityService> provideLocationAvailabilityServiceProvider;

  private Provider<ConnectionService> provideConnectionServiceProvider;

  private Provider<LocaleService> provideLocaleServiceProvider;

  /**
   * Built from Application and passed into most API, repository and model factories, making it the
   * most widely shared instance after Application.
   */
  private Provider<State> provideStateProvider;

  private Provider<WebViewModel> provideWebViewModelProvider;

  /**
   * Sourced from AppModule, the one module that build() cannot create a default for.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<FeedbackService> provideFeedbackServiceProvider;

  private Provider<AppUpdateService> provideAppUpdateServiceProvider;

  private Provider<AppVersionService> provideAppVersionServiceProvider;

  /**
   * Only MainActivity receives this navigator.
   */
  private Provider<NativeLoadingFragmentNavigator>
      provideNativeLoadingFragmentNavigatorProvider;

  /**
   * Built from AppConfigModel and Application; only MainActivity receives it.
   */
  private Provider<ActiveTabSelectionAppearance> provideActiveTabSelectionAppearanceProvider;

  /**
   * Input to AppConfigModel and also injected directly into MainViewModel and
   * FindingYourLocationActivity, all of which get the same instance.
   */
  private Provider<PerformanceMonitoringService> providePerformanceMonitoringServiceProvider;

  /**
   * A single navigator given to both the two-factor activity view model and the two-factor view
   * model, so both drive the same object.
   */
  private Provider<TwoFactorVerificationFragmentNavigator>
      provideSmsVerificationFragmentNavigatorProvider;

  /**
   * Kept because the inject helpers obtain the photo upload service by calling this module
   * directly instead of through a cached provider.
   */
  private ServiceModule serviceModule;

  /**
   * Input to the OkHttpClient only; nothing injects it directly.
   */
  private Provider<HostSelectionInterceptor> providesHostSelectionInterceptorProvider;

  /**
   * One client shared by the AjaxApi, ConfigurationApi and DownloadApi factories, so requests from
   * all three pass through the same interceptor instance.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Private and reached only from Builder.build(). By then every missing module except AppModule
   * has been given a default, and a missing AppModule makes build() throw. So every module field
   * is non-null when initialize() runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only path to a component: set modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider field once, and the order matters. Each factory is handed the field's
   * current value, so a provider must be assigned before any line that passes it. For example,
   * moving the State assignment below the AjaxApi one would hand that factory null in place of a
   * provider. Nothing is built here: DoubleCheck defers creation to the first get() and caches
   * that result for the component's lifetime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Application comes first because State, AppConfigModel, TranslationService,
    // FingerprintService, LocationAvailabilityService and ActiveTabSelectionAppearance all take
    // it.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // State needs only Application. The API, repository and model factories below take State, so
    // it must be in place before them.
    this.provideStateProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStateFactory.create(
                builder.serviceModule, provideApplicationProvider));
    // The interceptor is assigned before the client because the client factory receives the
    // interceptor provider; these two lines cannot be swapped.
    this.providesHostSelectionInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesHostSelectionInterceptorFactory.create(builder.apiModule));
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesOkHttpClientFactory.create(
                builder.apiModule, providesHostSelectionInterceptorProvider));
    // The three API factories each take State and the shared client. Because the client is wrapped
    // in DoubleCheck, three first requests still create one OkHttpClient.
    this.provideAjaxApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAjaxApiFactory.create(
                builder.apiModule, provideStateProvider, providesOkHttpClientProvider));
    this.provideConfigurationApiInterfaceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideConfigurationApiInterfaceFactory.create(
                builder.apiModule, provideStateProvider, providesOkHttpClientProvider));
    // Needs both the configuration API and the Ajax API assigned above.
    this.provideConfigurationRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideConfigurationRepositoryFactory.create(
                builder.apiModule,
                provideStateProvider,
                provideConfigurationApiInterfaceProvider,
                provideAjaxApiProvider));
    this.provideDownloadApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDownloadApiFactory.create(
                builder.apiModule, provideStateProvider, providesOkHttpClientProvider));
    this.provideDownloadRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDownloadRepositoryFactory.create(
                builder.apiModule, provideDownloadApiProvider));
    // Assigned before AppConfigModel because that factory takes it, even though it has no inputs
    // of its own.
    this.providePerformanceMonitoringServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePerformanceMonitoringServiceFactory.create(builder.serviceModule));
    // Worked example: in a fresh component, the first AppConfigModel get() brings ten other
    // objects into existence. These are Application, State, HostSelectionInterceptor,
    // OkHttpClient, ConfigurationApi, AjaxApi, ConfigurationRepository, DownloadApi,
    // DownloadRepository and PerformanceMonitoringService. With the model itself that makes
    // eleven, each cached for later requests.
    this.provideAppConfigModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideAppConfigModelFactory.create(
                builder.modelModule,
                provideApplicationProvider,
                provideStateProvider,
                provideConfigurationRepositoryProvider,
                provideDownloadRepositoryProvider,
                providePerformanceMonitoringServiceProvider));
    // TranslationService takes AppConfigModel, so asking for translations first also builds the
    // whole configuration chain.
    this.provideTranslationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTranslationServiceFactory.create(
                builder.serviceModule, provideApplicationProvider, provideAppConfigModelProvider));
    // Placed after TranslationService because it takes that provider; it also reuses the AjaxApi
    // and State already assigned.
    this.provideAjaxRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAjaxRepositoryFactory.create(
                builder.apiModule,
                provideAjaxApiProvider,
                provideStateProvider,
                provideTranslationServiceProvider));
    // The navigator has no inputs but must precede FingerprintService, which takes it.
    this.provideBaseFragmentNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideBaseFragmentNavigatorFactory.create(builder.appModule));
    // Takes Application and the navigator, both assigned above; LoginModel later receives this
    // provider.
    this.provideFingerprintServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFingerprintServiceFactory.create(
                builder.serviceModule,
                provideApplicationProvider,
                provideBaseFragmentNavigatorProvider));
    // Takes no other binding, but UserRepository, VelveTecService and LoginModel all take it, so
    // it must precede them.
    this.provideJavaScriptRepositoryProvider =
        DoubleCheck.provider(ApiModule_ProvideJavaScriptRepositoryFactory.create(builder.apiModule));
    // Needs the JavaScriptRepository assigned just above, as well as AjaxApi and State.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserRepositoryFactory.create(
                builder.apiModule,
                provideAjaxApiProvider,
                provideJavaScriptRepositoryProvider,
                provideStateProvider));
    // API precedes UserModel and JackpotRepository, both of which take it.
    this.provideApiProvider =
        DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule));
    // Combines the user repository, API and State; it is later an input to LoginModel.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideUserModelFactory.create(
                builder.modelModule,
                provideUserRepositoryProvider,
                provideApiProvider,
                provideStateProvider));
    // No inputs. LoginModel, JavaScriptApi, MainActivity and MainViewModel share the single
    // instance.
    this.provideAnalyticServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideAnalyticServiceFactory.create(builder.serviceModule));
    this.provideJackpotRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideJackpotRepositoryFactory.create(
                builder.apiModule, provideApiProvider, provideStateProvider));
    // JackpotModel takes AppConfigModel, so its first get() can also trigger the full
    // configuration chain.
    this.provideJackpotModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideJackpotModelFactory.create(
                builder.modelModule, provideJackpotRepositoryProvider, provideAppConfigModelProvider));
    this.provideJackpotsHistorySubjectProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideJackpotsHistorySubjectFactory.create(builder.serviceModule));
    // Needs only JavaScriptRepository, so it could sit anywhere after that line, but it must still
    // precede LoginModel.
    this.provideVelveTecServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideVelveTecServiceFactory.create(
                builder.serviceModule, provideJavaScriptRepositoryProvider));
    // LoginModel takes eleven providers, each assigned above. Its first get() reaches every one of
    // the 24 bindings assigned before this line, directly or through their own inputs.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideLoginModelFactory.create(
                builder.modelModule,
                provideAjaxRepositoryProvider,
                provideFingerprintServiceProvider,
                provideJavaScriptRepositoryProvider,
                provideUserModelProvider,
                provideAnalyticServiceProvider,
                provideStateProvider,
                provideAppConfigModelProvider,
                provideJackpotModelProvider,
                provideJackpotsHistorySubjectProvider,
                provideVelveTecServiceProvider,
                provideTranslationServiceProvider));
    // No binding from here down depends on LoginModel. These are created only when an inject
    // helper that names them runs.
    this.provideLocationAvailabilityServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationAvailabilityServiceFactory.create(
                builder.serviceModule, provideApplicationProvider));
    this.provideConnectionServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideConnectionServiceFactory.create(builder.serviceModule));
    // LocaleService has no inputs and reaches every activity through the BaseActivity fields.
    this.provideLocaleServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideLocaleServiceFactory.create(builder.serviceModule));
    // Stored outside any provider because the inject helpers call the module's photo upload
    // provision directly on each injection.
    this.serviceModule = builder.serviceModule;
    // Needs AppConfigModel and State. MainActivity, WebViewActivity, MainViewModel and
    // JavaScriptApi share the one instance.
    this.provideWebViewModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideWebViewModelFactory.create(
                builder.modelModule, provideAppConfigModelProvider, provideStateProvider));
    this.provideFeedbackServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideFeedbackServiceFactory.create(builder.serviceModule));
    this.provideAppUpdateServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideAppUpdateServiceFactory.create(builder.serviceModule));
    this.provideAppVersionServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideAppVersionServiceFactory.create(builder.serviceModule));
    this.provideJackpotSubjectProvider =
        DoubleCheck.provider(ServiceModule_ProvideJackpotSubjectFactory.create(builder.serviceModule));
    this.provideNativeLoadingFragmentNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideNativeLoadingFragmentNavigatorFactory.create(builder.appModule));
    this.provideActiveTabSelectionAppearanceProvider =
        DoubleCheck.provider(ViewModule_ProvideActiveTabSelectionAppearanceFactory.create(builder.viewModule, provideAppConfigModelProvider, provideApplicationProvider));
    // Assigned last, together with the SMS navigator. Neither takes inputs, so their position only
    // has to come before the first inject call, which the constructor guarantees.
    this.provideStorageServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStorageServiceFactory.create(builder.serviceModule));
    this.provideSmsVerificationFragmentNavigatorProvider = DoubleCheck.provider(SmsVerificationModule_ProvideSmsVerificationFragmentNavigatorFactory.create(builder.smsVerificationModule));
  }

  /**
   * Public entry points delegate to private helpers that take and return the instance. The return
   * value is dropped here, so callers see only the fields set on the object they passed.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  @Override
  public void inject(LandingFragment landingFragment) {
    // This component injects nothing into LandingFragment
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(UserViewModel userViewModel) {
    injectUserViewModel(userViewModel);
  }

  @Override
  public void inject(BalanceViewModel balanceViewModel) {
    injectBalanceViewModel(balanceViewModel);
  }

  @Override
  public void inject(UpdateDialog updateDialog) {
    // This component injects nothing into UpdateDialog
  }

  @Override
  public void inject(UpdateViewModel updateViewModel) {
    injectUpdateViewModel(updateViewModel);
  }

  @Override
  public void inject(FingerprintViewModel fingerprintViewModel) {
    injectFingerprintViewModel(fingerprintViewModel);
  }

  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  @Override
  public void inject(JavaScriptApi javaScriptApi) {
    injectJavaScriptApi(javaScriptApi);
  }

  @Override
  public void inject(LoginNemidFragment loginNemidFragment) {
    // This component injects nothing into LoginNemidFragment
  }

  /**
   * Covers every two-factor fragment passed as this abstract type: each gets the shared base
   * navigator and a new AnimationUtils.
   */
  @Override
  public void inject(AbstractTwoFactorVerificationBaseFragment abstractPincodeVerificationBaseFragment) {
    injectAbstractTwoFactorVerificationBaseFragment(abstractPincodeVerificationBaseFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(NativeLoadingFragment nativeLoadingFragment) {
    injectNativeLoadingFragment(nativeLoadingFragment);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(PasswordLoginProvider passwordLoginProvider) {
    injectPasswordLoginProvider(passwordLoginProvider);
  }

  @Override
  public void inject(LoginPasswordViewModel loginPasswordViewModel) {
    injectLoginPasswordViewModel(loginPasswordViewModel);
  }

  @Override
  public void inject(NemIdLoginProvider nemIdLoginProvider) {
    injectNemIdLoginProvider(nemIdLoginProvider);
  }

  @Override
  public void inject(LoginNemidViewModel loginNemidViewModel) {
    injectLoginNemidViewModel(loginNemidViewModel);
  }

  @Override
  public void inject(LoginSwedishIdViewModel loginSwedishIdViewModel) {
    injectLoginSwedishIdViewModel(loginSwedishIdViewModel);
  }

  @Override
  public void inject(SwedishIdLoginProvider swedishIdLoginProvider) {
    injectSwedishIdLoginProvider(swedishIdLoginProvider);
  }

  @Override
  public void inject(TwoStepLoginProvider twoStepLoginProvider) {
    injectTwoStepLoginProvider(twoStepLoginProvider);
  }

  @Override
  public void inject(CodeExpiredViewModel codeExpiredViewModel) {
    // This component injects nothing into CodeExpiredViewModel
  }

  @Override
  public void inject(TwoFactorVerificationActivityViewModel
      pincodeVerificationActivityViewModel) {
    injectTwoFactorVerificationActivityViewModel(pincodeVerificationActivityViewModel);
  }

  @Override
  public void inject(TooManyAttemptsViewModel tooManyAttemptsViewModel) {
    // This component injects nothing into TooManyAttemptsViewModel
  }

  @Override
  public void inject(TwoFactorVerificationViewModel pincodeVerificationViewModel) {
    injectTwoFactorVerificationViewModel(pincodeVerificationViewModel);
  }

  @Override
  public void inject(SmsLoginProvider pinCodeLoginProvider) {
    injectSmsLoginProvider(pinCodeLoginProvider);
  }

  @Override
  public void inject(NativeLoadingViewModel nativeLoadingViewModel) {
    // This component injects nothing into NativeLoadingViewModel
  }

  @Override
  public void inject(FindingYourLocationActivity findingYourLocationActivity) {
    injectFindingYourLocationActivity(findingYourLocationActivity);
  }

  @Override
  public void inject(LocationErrorActivity locationErrorActivity) {
    injectLocationErrorActivity(locationErrorActivity);
  }

  @Override
  public void inject(LocationBlockActivity locationBlockActivity) {
    injectLocationBlockActivity(locationBlockActivity);
  }

  @Override
  public void inject(LocationErrorViewModel locationErrorViewModel) {
    injectLocationErrorViewModel(locationErrorViewModel);
  }

  @Override
  public void inject(LandingViewModel landingViewModel) {
    injectLandingViewModel(landingViewModel);
  }

  @Override
  public void inject(UserModel userModel) {
    // This component injects nothing into UserModel
  }

  @Override
  public void inject(VelveTecService velveTecService) {
    // This component injects nothing into VelveTecService
  }

  @Override
  public void inject(WebViewModel webViewModel) {
    // This component injects nothing into WebViewModel
  }

  @Override
  public void inject(TranslationService translationService) {
    // This component injects nothing into TranslationService
  }

  @Override
  public void inject(JackpotModel jackpotModel) {
    // This component injects nothing into JackpotModel
  }

  @Override
  public void inject(LoginModel loginModel) {
    // This component injects nothing into LoginModel
  }

  /**
   * LoginModel is requested first, and its get() builds AppConfigModel, TranslationService,
   * VelveTecService and State along the way. The later get() calls for those bindings return the
   * instances already cached.
   */
  private MainApplication injectMainApplication(MainApplication
      instance) {
    MainApplication_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    MainApplication_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    MainApplication_MembersInjector.injectLocationAvailabilityService(instance, provideLocationAvailabilityServiceProvider.get());
    MainApplication_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    MainApplication_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    MainApplication_MembersInjector.injectConnectionService(instance, provideConnectionServiceProvider.get());
    MainApplication_MembersInjector.injectState(instance, provideStateProvider.get());
    MainApplication_MembersInjector.injectApi(instance, provideApiProvider.get());
    return instance;
  }

  /**
   * Sets the five fields declared by BaseActivity. Each activity helper below repeats these same
   * five calls before adding its own fields.
   */
  private BaseActivity injectBaseActivity(BaseActivity
      instance) {
    // LocaleService comes first but has no inputs. The TranslationService request after it is
    // where a fresh component first builds the configuration chain.
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    return instance;
  }

  /**
   * Fills the five base fields, then the two WebViewActivity fields.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity
      instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    // Not from a cached provider: the module method runs on every injection, so whether the upload
    // service is shared depends on that method, not on this component.
    WebViewActivity_MembersInjector.injectPhotoUploadService(
        instance, ServiceModule_ProvidePhotoUploadServiceFactory.proxyProvidePhotoUploadService(serviceModule)
    );
    WebViewActivity_MembersInjector.injectWebViewModel(instance, provideWebViewModelProvider.get());
    return instance;
  }

  /**
   * After the LoginModel request, FeedbackService is the one field here that can still cause a new
   * object to be built.
   */
  private UserViewModel injectUserViewModel(UserViewModel instance) {
    UserViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    UserViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    UserViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    UserViewModel_MembersInjector.injectFeedbackService(instance, provideFeedbackServiceProvider.get());
    UserViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
    UserViewModel_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * State, UserModel and AppConfigModel are the same instances held by UserViewModel and the login
   * classes.
   */
  private BalanceViewModel injectBalanceViewModel(BalanceViewModel instance) {
    BalanceViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
    BalanceViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    BalanceViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    return instance;
  }

  /**
   * AppUpdateService is injected only here, so the first UpdateViewModel injection creates it.
   */
  private UpdateViewModel injectUpdateViewModel(UpdateViewModel instance) {
    UpdateViewModel_MembersInjector.injectAppUpdateService(instance, provideAppUpdateServiceProvider.get());
    UpdateViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    return instance;
  }

  /**
   * Needs only LoginModel, whose first get() creates the 24 bindings behind it.
   */
  private FingerprintViewModel injectFingerprintViewModel(FingerprintViewModel
      instance) {
    FingerprintViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    return instance;
  }

  /**
   * The FingerprintService requested here is the same instance LoginModel was built with, so the
   * view model and the model share one fingerprint service.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel
      instance) {
    SettingsViewModel_MembersInjector.injectAppVersionService(instance, provideAppVersionServiceProvider.get());
    SettingsViewModel_MembersInjector.injectFingerprintService(instance, provideFingerprintServiceProvider.get());
    SettingsViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    SettingsViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    return instance;
  }

  /**
   * JavaScriptApi receives the same LoginModel, UserModel, State and VelveTecService instances as
   * the activities and view models. State changed through any of them is visible to the others.
   */
  private JavaScriptApi injectJavaScriptApi(JavaScriptApi instance) {
    JavaScriptApi_MembersInjector.injectWebViewModel(instance, provideWebViewModelProvider.get());
    JavaScriptApi_MembersInjector.injectJavaScriptRepository(instance, provideJavaScriptRepositoryProvider.get());
    JavaScriptApi_MembersInjector.injectAnalyticService(instance, provideAnalyticServiceProvider.get());
    JavaScriptApi_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    JavaScriptApi_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    JavaScriptApi_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    JavaScriptApi_MembersInjector.injectState(instance, provideStateProvider.get());
    JavaScriptApi_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    JavaScriptApi_MembersInjector.injectJackpotSubject(instance, provideJackpotSubjectProvider.get());
    return instance;
  }

  private AbstractTwoFactorVerificationBaseFragment injectAbstractTwoFactorVerificationBaseFragment(AbstractTwoFactorVerificationBaseFragment
      instance) {
    AbstractTwoFactorVerificationBaseFragment_MembersInjector.injectBaseFragmentNavigator(instance, provideBaseFragmentNavigatorProvider.get());
    // Created with its constructor at each injection and never cached, so each fragment has its
    // own AnimationUtils.
    AbstractTwoFactorVerificationBaseFragment_MembersInjector.injectAnimationUtils(instance, new AnimationUtils());
    return instance;
  }

  /**
   * Five base fields, then ten MainActivity fields, the widest activity injection in this
   * component.
   */
  private MainActivity injectMainActivity(MainActivity
      instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    MainActivity_MembersInjector.injectJavaScriptRepository(instance, provideJavaScriptRepositoryProvider.get());
    MainActivity_MembersInjector.injectWebViewModel(instance, provideWebViewModelProvider.get());
    MainActivity_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    MainActivity_MembersInjector.injectAnalyticService(instance, provideAnalyticServiceProvider.get());
    // Calls the module directly, as WebViewActivity does, so each MainActivity injection asks the
    // module again.
    MainActivity_MembersInjector.injectPhotoUploadService(instance, ServiceModule_ProvidePhotoUploadServiceFactory.proxyProvidePhotoUploadService(serviceModule));
    // This field and the AppConfigModel set through BaseActivity above receive the same cached
    // instance, so the two fields hold one object at injection time.
    MainActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    MainActivity_MembersInjector.injectNativeLoadingFragmentNavigator(instance, provideNativeLoadingFragmentNavigatorProvider.get());
    MainActivity_MembersInjector.injectBaseFragmentNavigator(instance, provideBaseFragmentNavigatorProvider.get());
    MainActivity_MembersInjector.injectActiveTabSelectionAppearance(instance, provideActiveTabSelectionAppearanceProvider.get());
    // Separate from any fragment's AnimationUtils; MainActivity gets a new one each time it is
    // injected.
    MainActivity_MembersInjector.injectAnimationUtils(instance, new AnimationUtils());
    return instance;
  }

  /**
   * Eighteen fields, the most of any target here. Each comes from a cached provider, so
   * MainViewModel holds the same objects that MainActivity, JavaScriptApi and the login classes
   * were given.
   */
  private MainViewModel injectMainViewModel(MainViewModel instance) {
    MainViewModel_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    MainViewModel_MembersInjector.injectJavaScriptRepository(instance, provideJavaScriptRepositoryProvider.get());
    MainViewModel_MembersInjector.injectConnectionService(instance, provideConnectionServiceProvider.get());
    MainViewModel_MembersInjector.injectAppVersionService(instance, provideAppVersionServiceProvider.get());
    MainViewModel_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    MainViewModel_MembersInjector.injectWebViewModel(instance, provideWebViewModelProvider.get());
    MainViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    MainViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    MainViewModel_MembersInjector.injectJackpotModel(instance, provideJackpotModelProvider.get());
    MainViewModel_MembersInjector.injectJackpotsHistorySubject(instance, provideJackpotsHistorySubjectProvider.get());
    MainViewModel_MembersInjector.injectJackpotSubject(instance, provideJackpotSubjectProvider.get());
    MainViewModel_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    MainViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
    MainViewModel_MembersInjector.injectAnalyticService(instance, provideAnalyticServiceProvider.get());
    MainViewModel_MembersInjector.injectBaseFragmentNavigator(instance, provideBaseFragmentNavigatorProvider.get());
    // The same LocationAvailabilityService is handed to MainApplication and LocationBlockActivity.
    MainViewModel_MembersInjector.injectLocationAvailabilityService(instance, provideLocationAvailabilityServiceProvider.get());
    MainViewModel_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    MainViewModel_MembersInjector.injectPerformanceMonitoringService(instance, providePerformanceMonitoringServiceProvider.get());
    return instance;
  }

  /**
   * In a fresh component the AppConfigModel request builds the configuration chain, and the
   * TranslationService request after it reuses that cached model.
   */
  private NativeLoadingFragment injectNativeLoadingFragment(NativeLoadingFragment instance) {
    NativeLoadingFragment_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    NativeLoadingFragment_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    return instance;
  }

  /**
   * Password login takes seven fields. Its StorageService is the same instance the NemID provider
   * receives.
   */
  private PasswordLoginProvider injectPasswordLoginProvider(PasswordLoginProvider instance) {
    PasswordLoginProvider_MembersInjector.injectApi(instance, provideApiProvider.get());
    PasswordLoginProvider_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    PasswordLoginProvider_MembersInjector.injectStorageService(instance, provideStorageServiceProvider.get());
    PasswordLoginProvider_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    PasswordLoginProvider_MembersInjector.injectState(instance, provideStateProvider.get());
    PasswordLoginProvider_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    PasswordLoginProvider_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  private LoginPasswordViewModel injectLoginPasswordViewModel(LoginPasswordViewModel instance) {
    LoginPasswordViewModel_MembersInjector.injectAppVersionService(instance, provideAppVersionServiceProvider.get());
    LoginPasswordViewModel_MembersInjector.injectFingerprintService(instance, provideFingerprintServiceProvider.get());
    LoginPasswordViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    LoginPasswordViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    LoginPasswordViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
    LoginPasswordViewModel_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * NemID login gets no LoginModel or State, only the Ajax repository, storage and translations.
   */
  private NemIdLoginProvider injectNemIdLoginProvider(NemIdLoginProvider instance) {
    NemIdLoginProvider_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    NemIdLoginProvider_MembersInjector.injectStorageService(instance, provideStorageServiceProvider.get());
    NemIdLoginProvider_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * This view model and NemIdLoginProvider receive one AjaxRepository instance.
   */
  private LoginNemidViewModel injectLoginNemidViewModel(LoginNemidViewModel instance) {
    LoginNemidViewModel_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    LoginNemidViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    return instance;
  }

  private LoginSwedishIdViewModel injectLoginSwedishIdViewModel(LoginSwedishIdViewModel instance) {
    LoginSwedishIdViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    LoginSwedishIdViewModel_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * Receives the same API, Ajax repository and State as the password and SMS providers.
   */
  private SwedishIdLoginProvider injectSwedishIdLoginProvider(SwedishIdLoginProvider instance) {
    SwedishIdLoginProvider_MembersInjector.injectApi(instance, provideApiProvider.get());
    SwedishIdLoginProvider_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    SwedishIdLoginProvider_MembersInjector.injectState(instance, provideStateProvider.get());
    SwedishIdLoginProvider_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    SwedishIdLoginProvider_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * Two-step login needs only the Ajax repository and translations.
   */
  private TwoStepLoginProvider injectTwoStepLoginProvider(TwoStepLoginProvider instance) {
    TwoStepLoginProvider_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    TwoStepLoginProvider_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  private TwoFactorVerificationActivityViewModel injectTwoFactorVerificationActivityViewModel(TwoFactorVerificationActivityViewModel
      instance) {
    // The navigator from SmsVerificationModule; the same object is given to
    // TwoFactorVerificationViewModel below.
    TwoFactorVerificationActivityViewModel_MembersInjector.injectNavigator(instance, provideSmsVerificationFragmentNavigatorProvider.get());
    return instance;
  }

  private TwoFactorVerificationViewModel injectTwoFactorVerificationViewModel(TwoFactorVerificationViewModel instance) {
    TwoFactorVerificationViewModel_MembersInjector.injectLoginModel(instance, provideLoginModelProvider.get());
    TwoFactorVerificationViewModel_MembersInjector.injectNavigator(instance, provideSmsVerificationFragmentNavigatorProvider.get());
    TwoFactorVerificationViewModel_MembersInjector.injectState(instance, provideStateProvider.get());
    TwoFactorVerificationViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    TwoFactorVerificationViewModel_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    TwoFactorVerificationViewModel_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    return instance;
  }

  /**
   * SMS login gets API, Ajax repository, config and State but, unlike the password provider, no
   * LoginModel or translations.
   */
  private SmsLoginProvider injectSmsLoginProvider(SmsLoginProvider instance) {
    SmsLoginProvider_MembersInjector.injectApi(instance, provideApiProvider.get());
    SmsLoginProvider_MembersInjector.injectAjaxRepository(instance, provideAjaxRepositoryProvider.get());
    SmsLoginProvider_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    SmsLoginProvider_MembersInjector.injectState(instance, provideStateProvider.get());
    return instance;
  }

  /**
   * Base fields plus PerformanceMonitoringService, the same instance AppConfigModel was built
   * with.
   */
  private FindingYourLocationActivity injectFindingYourLocationActivity(FindingYourLocationActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    FindingYourLocationActivity_MembersInjector.injectPerformanceMonitoringService(instance, providePerformanceMonitoringServiceProvider.get());
    return instance;
  }

  private LocationErrorActivity injectLocationErrorActivity(LocationErrorActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    // LocationErrorActivity's own VelveTecService field receives the same cached instance as the
    // BaseActivity field set a few lines above.
    LocationErrorActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    return instance;
  }

  /**
   * Base fields plus the shared LocationAvailabilityService.
   */
  private LocationBlockActivity injectLocationBlockActivity(LocationBlockActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, provideTranslationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, provideVelveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, provideStateProvider.get());
    LocationBlockActivity_MembersInjector.injectLocationAvailabilityService(instance, provideLocationAvailabilityServiceProvider.get());
    return instance;
  }

  private LocationErrorViewModel injectLocationErrorViewModel(LocationErrorViewModel instance) {
    // The field injector is named for config but receives the shared AppConfigModel instance.
    LocationErrorViewModel_MembersInjector.injectConfigModel(instance, provideAppConfigModelProvider.get());
    return instance;
  }

  private LandingViewModel injectLandingViewModel(LandingViewModel instance) {
    LandingViewModel_MembersInjector.injectAppConfigModel(instance, provideAppConfigModelProvider.get());
    return instance;
  }

  /**
   * Collects the six modules. Each setter rejects null through Preconditions.checkNotNull, and a
   * setter may be called again before build() to replace an earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private ViewModule viewModule;

    private ServiceModule serviceModule;

    private ModelModule modelModule;

    private SmsVerificationModule smsVerificationModule;

    private Builder() {
    }

    /**
     * Writes defaults into this Builder's own fields before constructing. Calling build() twice on
     * one Builder gives two components that share module objects but not cached instances, because
     * each has its own DoubleCheck providers.
     */
    public AppComponent build() {
      // AppModule cannot be defaulted: without it build() throws an IllegalStateException naming
      // the class, before any provider exists.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module is created with its no-argument constructor only when none was
      // supplied.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      if (smsVerificationModule == null) {
        this.smsVerificationModule = new SmsVerificationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setters return this so calls chain, as in builder().appModule(m).viewModule(v).build().
     */
    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder smsVerificationModule(SmsVerificationModule smsVerificationModule) {
      this.smsVerificationModule = Preconditions.checkNotNull(smsVerificationModule);
      return this;
    }
  }
}
