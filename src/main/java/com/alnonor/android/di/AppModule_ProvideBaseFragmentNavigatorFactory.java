/*
 * Supplies a BaseFragmentNavigator from AppModule.provideBaseFragmentNavigator, which takes no
 * dependencies. get(), provideInstance and the proxy all reduce to that one module call, followed
 * by a null check.
 */
package com.alnonor.android.di;

import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseFragmentNavigatorFactory implements Factory<BaseFragmentNavigator> {
  private final AppModule module;

  public AppModule_ProvideBaseFragmentNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseFragmentNavigator get() {
    // Nothing is cached here, so every call reaches the module method again.
    return provideInstance(module);
  }

  public static BaseFragmentNavigator provideInstance(AppModule module) {
    return proxyProvideBaseFragmentNavigator(module);
  }

  public static AppModule_ProvideBaseFragmentNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideBaseFragmentNavigatorFactory(module);
  }

  public static BaseFragmentNavigator proxyProvideBaseFragmentNavigator(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBaseFragmentNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
