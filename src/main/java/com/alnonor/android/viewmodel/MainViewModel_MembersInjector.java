/*
 * Dagger members injector for MainViewModel. It holds one javax.inject Provider per injected
 * field, and when injectMembers is called it takes a value from each provider and writes it into
 * the matching field of the given instance. Building the injector, directly or through create,
 * only stores the providers, so no dependency is obtained until injection. Each static inject
 * method assigns a single field and can also be called on its own to set that one dependency.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Apart from the eighteen providers fixed at construction the injector keeps no state, so one
 * instance can inject any number of MainViewModel objects, and each injection asks every provider
 * again.
 */
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Each provider field pairs with the MainViewModel field of the same type; whether get hands
   * back a shared or a fresh object depends on the provider's binding, not on this class.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<AppVersionService> appVersionServiceProvider;

  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<JackpotModel> jackpotModelProvider;

  private final Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider;

  private final Provider<JackpotSubject> jackpotSubjectProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  private final Provider<LocationAvailabilityService> locationAvailabilityServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider fails with a
   * NullPointerException only when injectMembers calls get on it.
   */
  public MainViewModel_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<JackpotModel> jackpotModelProvider,
      Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider,
      Provider<JackpotSubject> jackpotSubjectProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<State> stateProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    // These are plain assignments and no provider is called, so constructing the injector never
    // creates any dependency.
    this.userModelProvider = userModelProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.webViewModelProvider = webViewModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.jackpotModelProvider = jackpotModelProvider;
    this.jackpotsHistorySubjectProvider = jackpotsHistorySubjectProvider;
    this.jackpotSubjectProvider = jackpotSubjectProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.stateProvider = stateProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
    this.locationAvailabilityServiceProvider = locationAvailabilityServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  /**
   * This static factory only forwards its arguments, in the same order, to the constructor and
   * returns the injector typed as MembersInjector<MainViewModel>.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<UserModel> userModelProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppVersionService> appVersionServiceProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<JackpotModel> jackpotModelProvider,
      Provider<JackpotsHistorySubject> jackpotsHistorySubjectProvider,
      Provider<JackpotSubject> jackpotSubjectProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<State> stateProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<LocationAvailabilityService> locationAvailabilityServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new MainViewModel_MembersInjector(userModelProvider, javaScriptRepositoryProvider, connectionServiceProvider, appVersionServiceProvider, localeServiceProvider, webViewModelProvider, loginModelProvider, appConfigModelProvider, jackpotModelProvider, jackpotsHistorySubjectProvider, jackpotSubjectProvider, velveTecServiceProvider, stateProvider, analyticServiceProvider, baseFragmentNavigatorProvider, locationAvailabilityServiceProvider, translationServiceProvider, performanceMonitoringServiceProvider);
  }

  /**
   * Takes a value from every provider on each call, so injecting the same instance twice
   * overwrites all eighteen fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MainViewModel instance) {
    // Fields are filled one at a time in this order and nothing is rolled back. If a provider's
    // get throws, the fields before it stay set and the later ones keep their previous values.
    injectUserModel(instance, userModelProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectConnectionService(instance, connectionServiceProvider.get());
    injectAppVersionService(instance, appVersionServiceProvider.get());
    injectLocaleService(instance, localeServiceProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectJackpotModel(instance, jackpotModelProvider.get());
    injectJackpotsHistorySubject(instance, jackpotsHistorySubjectProvider.get());
    injectJackpotSubject(instance, jackpotSubjectProvider.get());
    injectVelveTecService(instance, velveTecServiceProvider.get());
    injectState(instance, stateProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
    injectLocationAvailabilityService(instance, locationAvailabilityServiceProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
    injectPerformanceMonitoringService(instance, performanceMonitoringServiceProvider.get());
  }

  /**
   * Each static inject method writes straight to a package-private field of MainViewModel, so this
   * class has to stay in MainViewModel's package. The value is stored as passed, null included.
   */
  public static void injectUserModel(MainViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectJavaScriptRepository(
      MainViewModel instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectConnectionService(
      MainViewModel instance, ConnectionService connectionService) {
    instance.connectionService = connectionService;
  }

  public static void injectAppVersionService(
      MainViewModel instance, AppVersionService appVersionService) {
    instance.appVersionService = appVersionService;
  }

  public static void injectLocaleService(MainViewModel instance, LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectWebViewModel(MainViewModel instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }

  public static void injectLoginModel(MainViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(MainViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectJackpotModel(MainViewModel instance, JackpotModel jackpotModel) {
    instance.jackpotModel = jackpotModel;
  }

  public static void injectJackpotsHistorySubject(MainViewModel instance,
      JackpotsHistorySubject jackpotsHistorySubject) {
    instance.jackpotsHistorySubject = jackpotsHistorySubject;
  }

  public static void injectJackpotSubject(MainViewModel instance, JackpotSubject jackpotSubject) {
    instance.jackpotSubject = jackpotSubject;
  }

  public static void injectVelveTecService(MainViewModel instance,
      VelveTecService velveTecService) {
    instance.velveTecService = velveTecService;
  }

  /**
   * The State field is filled from its own provider, so MainViewModel shares one State object with
   * other injected classes only when that binding hands back a single instance.
   */
  public static void injectState(MainViewModel instance, State state) {
    instance.state = state;
  }

  public static void injectAnalyticService(MainViewModel instance,
      AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectBaseFragmentNavigator(MainViewModel instance,
      BaseFragmentNavigator baseFragmentNavigator) {
    instance.baseFragmentNavigator = baseFragmentNavigator;
  }

  public static void injectLocationAvailabilityService(MainViewModel instance,
      LocationAvailabilityService locationAvailabilityService) {
    instance.locationAvailabilityService = locationAvailabilityService;
  }

  public static void injectTranslationService(MainViewModel instance,
      TranslationService translationService) {
    instance.translationService = translationService;
  }

  public static void injectPerformanceMonitoringService(MainViewModel instance,
      PerformanceMonitoringService performanceMonitoringService) {
    instance.performanceMonitoringService = performanceMonitoringService;
  }
}
