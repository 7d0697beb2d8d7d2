/*
 * Sets the single injected field of a LocationErrorViewModel. The stored provider supplies an
 * AppConfigModel on each injectMembers call, and the static injectConfigModel writes it straight
 * into the view model's package-visible configModel field.
 */
package com.alnonor.android.viewmodel.geolocation;

import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationErrorViewModel_MembersInjector
    implements MembersInjector<LocationErrorViewModel> {
  private final Provider<AppConfigModel> configModelProvider;

  public LocationErrorViewModel_MembersInjector(Provider<AppConfigModel> configModelProvider) {
    this.configModelProvider = configModelProvider;
  }

  public static MembersInjector<LocationErrorViewModel> create(
      Provider<AppConfigModel> configModelProvider) {
    return new LocationErrorViewModel_MembersInjector(configModelProvider);
  }

  @Override
  public void injectMembers(LocationErrorViewModel instance) {
    // get is called on every injection, so repeated calls read the provider again.
    injectConfigModel(instance, configModelProvider.get());
  }

  public static void injectConfigModel(
      LocationErrorViewModel instance, AppConfigModel configModel) {
    instance.configModel = configModel;
  }
}
