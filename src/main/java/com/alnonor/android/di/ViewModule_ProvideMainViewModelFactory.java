/*
 * Produces MainViewModel for Dagger from the stored ViewModule. The get method goes through
 * provideInstance to the proxy, which calls provideMainViewModel on the module each time.
 */
package com.alnonor.android.di;

import com.alnonor.android.viewmodel.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final ViewModule module;

  public ViewModule_ProvideMainViewModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(module);
  }

  public static MainViewModel provideInstance(ViewModule module) {
    return proxyProvideMainViewModel(module);
  }

  public static ViewModule_ProvideMainViewModelFactory create(ViewModule module) {
    return new ViewModule_ProvideMainViewModelFactory(module);
  }

  public static MainViewModel proxyProvideMainViewModel(ViewModule instance) {
    // A null result throws with this message, so a null never reaches the object graph.
    return Preconditions.checkNotNull(instance.provideMainViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
