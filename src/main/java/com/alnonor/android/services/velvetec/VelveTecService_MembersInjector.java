/*
 * Sets the single JavaScriptRepository field of a VelveTecService. The value comes either from the
 * stored provider through injectMembers, or from a value the caller already has through the static
 * method.
 */
package com.alnonor.android.services.velvetec;

import com.alnonor.android.api.repository.JavaScriptRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns javaScriptRepository after construction, so VelveTecService's constructor cannot use
 * it. The field must stay non-private for this direct write.
 */
public final class VelveTecService_MembersInjector implements MembersInjector<VelveTecService> {
  private final Provider<JavaScriptRepository> javaScriptRepositoryProvider;

  /**
   * Stores the provider without calling it, so the repository is resolved only when injectMembers
   * runs.
   */
  public VelveTecService_MembersInjector(
      Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    this.javaScriptRepositoryProvider = javaScriptRepositoryProvider;
  }

  public static MembersInjector<VelveTecService> create(
      Provider<JavaScriptRepository> javaScriptRepositoryProvider) {
    return new VelveTecService_MembersInjector(javaScriptRepositoryProvider);
  }

  /**
   * Calls the provider again on every injection, so injecting the same service twice can replace
   * the field with a different repository unless the provider returns a shared one.
   */
  @Override
  public void injectMembers(VelveTecService instance) {
    instance.javaScriptRepository = javaScriptRepositoryProvider.get();
  }

  /**
   * Skips the provider and writes the given value directly, including null, overwriting any
   * earlier injection.
   */
  public static void injectJavaScriptRepository(
      VelveTecService instance, JavaScriptRepository javaScriptRepository) {
    instance.javaScriptRepository = javaScriptRepository;
  }
}
