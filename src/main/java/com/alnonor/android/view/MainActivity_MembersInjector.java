/*
 * Fills every injected field of a MainActivity: the five inherited from BaseActivity through
 * BaseActivity_MembersInjector's static setters, then ten more through the setters here. Fourteen
 * providers are kept from construction, and each injectMembers call asks each provider for a value
 * at that moment. appConfigModelProvider is asked twice per call, once for the inherited setter
 * and once for the MainActivity-typed one. The static setters assign fields directly, so every
 * field they touch must be visible from this package.
 */
package com.alnonor.android.view;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.android.view.custom.ActiveTabSelectionAppearance;
import com.alnonor.commonanalytic.AnalyticService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The first five providers serve the inherited fields and match the types used by
   * BaseActivity_MembersInjector; the other nine serve MainActivity's own fields.
   */
  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<VelveTecService> velveTecServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<WebViewModel> webViewModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AnalyticService> analyticServiceProvider;

  private final Provider<PhotoUploadService> photoUploadServiceProvider;

  private final Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider;

  private final Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider;

  private final Provider<ActiveTabSelectionAppearance> activeTabSelectionAppearanceProvider;

  private final Provider<AnimationUtils> animationUtilsProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<ActiveTabSelectionAppearance> activeTabSelectionAppearanceProvider,
      Provider<AnimationUtils> animationUtilsProvider) {
    this.localeServiceProvider = localeServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.velveTecServiceProvider = velveTecServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.webViewModelProvider = webViewModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.analyticServiceProvider = analyticServiceProvider;
    this.photoUploadServiceProvider = photoUploadServiceProvider;
    this.nativeLoadingFragmentNavigatorProvider = nativeLoadingFragmentNavigatorProvider;
    this.baseFragmentNavigatorProvider = baseFragmentNavigatorProvider;
    this.activeTabSelectionAppearanceProvider = activeTabSelectionAppearanceProvider;
    this.animationUtilsProvider = animationUtilsProvider;
  }

  /**
   * Static factory that forwards all fourteen providers to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LocaleService> localeServiceProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<VelveTecService> velveTecServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<State> stateProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<WebViewModel> webViewModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AnalyticService> analyticServiceProvider,
      Provider<PhotoUploadService> photoUploadServiceProvider,
      Provider<NativeLoadingFragmentNavigator> nativeLoadingFragmentNavigatorProvider,
      Provider<BaseFragmentNavigator> baseFragmentNavigatorProvider,
      Provider<ActiveTabSelectionAppearance> activeTabSelectionAppearanceProvider,
      Provider<AnimationUtils> animationUtilsProvider) {
    return new MainActivity_MembersInjector(
        localeServiceProvider, 
        translationServiceProvider, 
        velveTecServiceProvider, 
        appConfigModelProvider, 
        stateProvider, 
        javaScriptRepositoryProvider, 
        webViewModelProvider, 
        loginModelProvider, 
        analyticServiceProvider, 
        photoUploadServiceProvider, 
        nativeLoadingFragmentNavigatorProvider, 
        baseFragmentNavigatorProvider, 
        activeTabSelectionAppearanceProvider, 
        animationUtilsProvider);
  }

  /**
   * Inherited fields are set first, so by the time the MainActivity setters run, the locale,
   * translation, geo-check, config and state fields are already filled. Each get() is evaluated
   * just before its setter, in the order written.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectLocaleService(instance, localeServiceProvider.get());
    BaseActivity_MembersInjector.injectTranslationService(instance, translationServiceProvider.get());
    BaseActivity_MembersInjector.injectVelveTecService(instance, velveTecServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigModel(instance, appConfigModelProvider.get());
    BaseActivity_MembersInjector.injectState(instance, stateProvider.get());
    injectJavaScriptRepository(instance, javaScriptRepositoryProvider.get());
    injectWebViewModel(instance, webViewModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectPhotoUploadService(instance, photoUploadServiceProvider.get());
    // A second appConfigModelProvider.get() call, made after the inherited setter above; it writes
    // appConfigModel through the MainActivity static type. If the provider is unscoped, this call
    // and the earlier one can return different instances.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectNativeLoadingFragmentNavigator(instance, nativeLoadingFragmentNavigatorProvider.get());
    injectBaseFragmentNavigator(instance, baseFragmentNavigatorProvider.get());
    injectActiveTabSelectionAppearance(instance, activeTabSelectionAppearanceProvider.get());
    injectAnimationUtils(instance, animationUtilsProvider.get());
  }

  /**
   * Each setter below is a single assignment with no null check; it can be called on its own to
   * set one field without touching the others.
   */
  public static void injectJavaScriptRepository(MainActivity instance,
      JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectWebViewModel(MainActivity instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }

  public static void injectLoginModel(MainActivity instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAnalyticService(MainActivity instance,
      AnalyticService analyticService) {
    instance.analyticService = analyticService;
  }

  public static void injectPhotoUploadService(MainActivity instance,
      PhotoUploadService photoUploadService) {
    instance.photoUploadService = photoUploadService;
  }

  /**
   * Shares its name with BaseActivity_MembersInjector.injectAppConfigModel but takes a
   * MainActivity, so the field name is resolved against MainActivity's declarations.
   */
  public static void injectAppConfigModel(MainActivity instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectNativeLoadingFragmentNavigator(MainActivity instance,
      NativeLoadingFragmentNavigator nativeLoadingFragmentNavigator) {
    instance.nativeLoadingFragmentNavigator = nativeLoadingFragmentNavigator;
  }

  public static void injectBaseFragmentNavigator(MainActivity instance,
      BaseFragmentNavigator baseFragmentNavigator) {
    instance.baseFragmentNavigator = baseFragmentNavigator;
  }

  public static void injectActiveTabSelectionAppearance(MainActivity instance,
      ActiveTabSelectionAppearance activeTabSelectionAppearance) {
    instance.activeTabSelectionAppearance = activeTabSelectionAppearance;
  }

  public static void injectAnimationUtils(MainActivity instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
