/*
 * Dagger members injector for NativeLoadingFragment. injectMembers takes one instance from each
 * provider and assigns it straight to the fragment's protected fields, which therefore cannot be
 * private. The static inject methods perform the same assignment when an instance is already at
 * hand.
 */
package com.alnonor.android.view;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.SportsPriorityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLoadingFragment_MembersInjector
    implements MembersInjector<NativeLoadingFragment> {
  private final Provider<AppConfigModel> appConfigModelProvider;
  private final Provider<SportsPriorityService> sportsPriorityServiceProvider;

  public NativeLoadingFragment_MembersInjector(
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<SportsPriorityService> sportsPriorityServiceProvider) {
    this.appConfigModelProvider = appConfigModelProvider;
    this.sportsPriorityServiceProvider = sportsPriorityServiceProvider;
  }

  public static MembersInjector<NativeLoadingFragment> create(
      Provider<AppConfigModel> appConfigModelProvider,
      Provider<SportsPriorityService> sportsPriorityServiceProvider) {
    return new NativeLoadingFragment_MembersInjector(appConfigModelProvider, sportsPriorityServiceProvider);
  }

  @Override
  public void injectMembers(NativeLoadingFragment instance) {
    // get() is called on every injection, so the provider's scoping decides whether fragments
    // share the same instances.
    injectAppConfigModel(instance, appConfigModelProvider.get());
    injectSportsPriorityService(instance, sportsPriorityServiceProvider.get());
  }

  public static void injectAppConfigModel(NativeLoadingFragment instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectSportsPriorityService(NativeLoadingFragment instance,
      SportsPriorityService sportsPriorityService) {
    instance.sportsPriorityService = sportsPriorityService;
  }
}
