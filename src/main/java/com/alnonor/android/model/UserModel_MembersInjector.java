/*
 * Fills four non-private fields of a UserModel that is already built, using Dagger providers. The
 * injectMembers method calls each provider once per call, in declaration order, and writes the
 * result straight into the field. The static inject methods instead each set one field from a
 * value the caller has already resolved, without using a provider.
 */
package com.alnonor.android.model;

import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.State;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<API> apiProvider;

  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  private final Provider<State> stateProvider;

  /**
   * The constructor only stores the providers and calls none of them, so nothing is resolved until
   * injectMembers runs.
   */
  public UserModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<API> apiProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<State> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<UserModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<API> apiProvider,
      Provider<JavaScriptRepository> javaScriptRepositoryProvider,
      Provider<State> stateProvider) {
    return new UserModel_MembersInjector(
        userRepositoryProvider, apiProvider, javaScriptRepositoryProvider, stateProvider);
  }

  /**
   * Runs after construction, so UserModel's constructor sees none of these fields set. If one
   * provider throws, the fields before it have already been written and the later ones keep their
   * earlier values. A second call overwrites all four with new provider results.
   */
  @Override
  public void injectMembers(UserModel instance) {
    instance.userRepository = userRepositoryProvider.get();
    instance.api = apiProvider.get();
    instance.javaScriptRepository = javaScriptRepositoryProvider.get();
    instance.state = stateProvider.get();
  }

  /**
   * Sets only userRepository and leaves the other three fields as they were. A null argument is
   * stored as given.
   */
  public static void injectUserRepository(
      UserModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectApi(UserModel instance, API api) {
    instance.api = api;
  }

  public static void injectJavaScriptRepository(
      UserModel instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }

  public static void injectState(UserModel instance, State state) {
    instance.state = state;
  }
}
