/*
 * Dagger members injector for UpdateViewModel. It stores two providers and, on injectMembers,
 * assigns one value from each to the appUpdateService and appConfigModel fields; create only
 * forwards its arguments to the constructor.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.AppUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateViewModel_MembersInjector implements MembersInjector<UpdateViewModel> {
  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  public UpdateViewModel_MembersInjector(
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.appConfigModelProvider = appConfigModelProvider;
  }

  public static MembersInjector<UpdateViewModel> create(
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    return new UpdateViewModel_MembersInjector(appUpdateServiceProvider, appConfigModelProvider);
  }

  /**
   * Gets the update service first and then the config, asking both providers again on every call.
   * If the first get throws, the config field is left unchanged.
   */
  @Override
  public void injectMembers(UpdateViewModel instance) {
    injectAppUpdateService(instance, appUpdateServiceProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  /**
   * Writes the package-private field directly and stores the argument as passed, without any
   * check.
   */
  public static void injectAppUpdateService(UpdateViewModel instance,
      AppUpdateService appUpdateService) {
    instance.appUpdateService = appUpdateService;
  }

  public static void injectAppConfigModel(UpdateViewModel instance,
      AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
