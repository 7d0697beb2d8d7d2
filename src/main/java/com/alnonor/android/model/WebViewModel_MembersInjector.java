/*
 * Sets the non-private appConfigModel field of a WebViewModel that is already constructed. The
 * value comes either from the stored provider through injectMembers, or from a caller-supplied
 * value through the static injectAppConfigModel.
 */
package com.alnonor.android.model;

import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider<AppConfigModel> appConfigModelProvider;

  public WebViewModel_MembersInjector(Provider<AppConfigModel> appConfigModelProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
  }

  public static MembersInjector<WebViewModel> create(
      Provider<AppConfigModel> appConfigModelProvider) {
    return new WebViewModel_MembersInjector(appConfigModelProvider);
  }

  @Override
  public void injectMembers(WebViewModel instance) {
    // The provider is called on every injection, so injecting twice can replace the field with a
    // different AppConfigModel unless the provider returns a shared one.
    instance.appConfigModel = appConfigModelProvider.get();
  }

  public static void injectAppConfigModel(
      WebViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
