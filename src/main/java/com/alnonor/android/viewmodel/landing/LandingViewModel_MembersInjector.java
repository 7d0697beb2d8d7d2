/*
 * Injects the AppConfigModel into a LandingViewModel. The constructor keeps one provider,
 * injectMembers takes a value from it on each call, and the static injectAppConfigModel writes
 * that value into the view model's protected field.
 */
package com.alnonor.android.viewmodel.landing;

import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingViewModel_MembersInjector implements MembersInjector<LandingViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  public LandingViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
  }

  public static MembersInjector<LandingViewModel> create(
      Provider<AppConfigModel> appConfigModelProvider) {
    return new LandingViewModel_MembersInjector(appConfigModelProvider);
  }

  @Override
  public void injectMembers(LandingViewModel instance) {
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  public static void injectAppConfigModel(
      LandingViewModel instance, AppConfigModel appConfigModel) {
    // No null check: whatever the provider returns is stored as it is.
    instance.appConfigModel = appConfigModel;
  }
}
