/*
 * Dagger members injector for BalanceViewModel: it holds one Provider for each @Inject field and,
 * in injectMembers, takes a value from each and assigns it directly to the package-private field.
 * The static inject methods each set one field on a given instance without needing an injector
 * object.
 */
package com.alnonor.android.viewmodel;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceViewModel_MembersInjector implements MembersInjector<BalanceViewModel> {
  private final Provider<State> stateProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  public BalanceViewModel_MembersInjector(
      Provider<State> stateProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    this.stateProvider = stateProvider;
    this.userModelProvider = userModelProvider;
    this.appConfigModelProvider = appConfigModelProvider;
  }

  public static MembersInjector<BalanceViewModel> create(
      Provider<State> stateProvider,
      Provider<UserModel> userModelProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    return new BalanceViewModel_MembersInjector(
        stateProvider, userModelProvider, appConfigModelProvider);
  }

  @Override
  public void injectMembers(BalanceViewModel instance) {
    // Fields are set in the order state, userModel, appConfigModel; whether each get() returns a
    // shared or new object depends on how that Provider is bound.
    injectState(instance, stateProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectAppConfigModel(instance, appConfigModelProvider.get());
  }

  public static void injectState(BalanceViewModel instance, State state) {
    // Direct field access works because this class is in the same package and the fields are
    // package-private.
    instance.state = state;
  }

  public static void injectUserModel(BalanceViewModel instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectAppConfigModel(
      BalanceViewModel instance, AppConfigModel appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }
}
