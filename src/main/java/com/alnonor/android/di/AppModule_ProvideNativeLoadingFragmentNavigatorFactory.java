/*
 * Supplies a NativeLoadingFragmentNavigator by calling
 * AppModule.provideNativeLoadingFragmentNavigator, which needs no other bindings. get(),
 * provideInstance and the proxy form one chain that ends in a null check.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNativeLoadingFragmentNavigatorFactory implements Factory<NativeLoadingFragmentNavigator> {
  /**
   * The module instance is held for the factory's whole lifetime and is its only state; nothing is
   * cached between calls.
   */
  private final AppModule module;

  public AppModule_ProvideNativeLoadingFragmentNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NativeLoadingFragmentNavigator get() {
    return provideInstance(module);
  }

  public static NativeLoadingFragmentNavigator provideInstance(AppModule module) {
    return proxyProvideNativeLoadingFragmentNavigator(module);
  }

  public static AppModule_ProvideNativeLoadingFragmentNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideNativeLoadingFragmentNavigatorFactory(module);
  }

  public static NativeLoadingFragmentNavigator proxyProvideNativeLoadingFragmentNavigator(
      AppModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNativeLoadingFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
