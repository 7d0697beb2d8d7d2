/*
 * Builds a UserModel by resolving the UserRepository, API and State providers and passing the
 * values to ModelModule.provideUserModel, whose result must not be null. get(), provideInstance
 * and the proxy form a single chain, so every entry point reaches the same module call.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final ModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<API> apiProvider;

  private final Provider<State> stateProvider;

  /**
   * Providers are stored as given; nothing is resolved until get() is called.
   */
  public ModelModule_ProvideUserModelFactory(ModelModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<API> apiProvider,
      Provider<State> stateProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public UserModel get() {
    return provideInstance(module, userRepositoryProvider, apiProvider, stateProvider);
  }

  public static UserModel provideInstance(ModelModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<API> apiProvider,
      Provider<State> stateProvider) {
    // Resolution order is repository, then API, then State, following left-to-right argument
    // evaluation; a provider that throws stops the later ones.
    return proxyProvideUserModel(module, userRepositoryProvider.get(), apiProvider.get(), stateProvider.get());
  }

  public static ModelModule_ProvideUserModelFactory create(ModelModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<API> apiProvider,
      Provider<State> stateProvider) {
    return new ModelModule_ProvideUserModelFactory(module, userRepositoryProvider, apiProvider, stateProvider);
  }

  public static UserModel proxyProvideUserModel(ModelModule instance,
      UserRepository userRepository, API api, State state) {
    // A null UserModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(userRepository, api, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
