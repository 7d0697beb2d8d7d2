/*
 * Fills the six injected fields of a UserViewModel from Dagger providers. The constructor and
 * create store one Provider per dependency. injectMembers then calls get on each provider and
 * passes the result to the matching static setter, in this fixed order: user model, login model,
 * app config, feedback service, state, translation service. The static inject methods write
 * straight into the view model's fields, so those fields must be reachable from this package. They
 * can also be called on their own to set a single dependency.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.translations.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  /**
   * Each provider is final and set once in the constructor. Whether get hands back a new or a
   * shared object depends on how the dependency is bound, not on this class.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<State> stateProvider;

  private final Provider<TranslationService> translationServiceProvider;

  public UserViewModel_MembersInjector(
      Provider<UserModel> userModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<FeedbackService> feedbackServiceProvider,
      Provider<State> stateProvider,
      Provider<TranslationService> translationServiceProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.stateProvider = stateProvider;
    this.translationServiceProvider = translationServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<UserViewModel> create(
      Provider<UserModel> userModelProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<FeedbackService> feedbackServiceProvider,
      Provider<State> stateProvider,
      Provider<TranslationService> translationServiceProvider) {
    return new UserViewModel_MembersInjector(
        userModelProvider,
        loginModelProvider,
        appConfigModelProvider,
        feedbackServiceProvider,
        stateProvider,
        translationServiceProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same instance twice calls get twice and
   * overwrites the earlier values.
   */
  @Override
  public void injectMembers(UserViewModel instance) {
    // If one provider's get throws, the fields later in this order stay unset on the instance.
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectFeedbackService(instance, feedbackServiceProvider.get());
    injectState(instance, stateProvider.get());
    injectTranslationService(instance, translationServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectUserModel(UserViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(
      UserViewModel instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectAppConfigModel(
      UserViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectFeedbackService(
      UserViewModel instance, FeedbackService feedbackService) {
    instance.feedbackService = feedbackService;
  }

  /**
   * Unlike the others, this target field is called plainly state, which matches the State type it
   * receives.
   */
  public static void injectState(UserViewModel instance, State state) {
    instance.state = state;
  }

  public static void injectTranslationService(
      UserViewModel instance, TranslationService translationService) {
    instance.translationService = translationService;
  }
}
