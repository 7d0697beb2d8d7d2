/*
 * Produces a WebViewModel for Dagger by pulling an AppConfigModel and a State from their providers
 * and passing both to ModelModule.provideWebViewModel. Calls through get() and calls through the
 * static provideInstance follow the same route into proxyProvideWebViewModel, so both get the same
 * null check.
 */
package com.alnonor.android.di;

import com.alnonor.android.entities.State;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideWebViewModelFactory implements Factory<WebViewModel> {
  private final ModelModule module;

  private final Provider<AppConfigModel> appConfigModelProvider;

  private final Provider<State> stateProvider;

  public ModelModule_ProvideWebViewModelFactory(ModelModule module,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    this.module = module;
    this.appConfigModelProvider = appConfigModelProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public WebViewModel get() {
    return provideInstance(module, appConfigModelProvider, stateProvider);
  }

  public static WebViewModel provideInstance(ModelModule module,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    // Both providers are resolved on every call, app config first and state second. Construction
    // only stores the providers, so nothing is resolved until a WebViewModel is requested.
    return proxyProvideWebViewModel(module, appConfigModelProvider.get(), stateProvider.get());
  }

  public static ModelModule_ProvideWebViewModelFactory create(ModelModule module,
      Provider<AppConfigModel> appConfigModelProvider, Provider<State> stateProvider) {
    return new ModelModule_ProvideWebViewModelFactory(module, appConfigModelProvider, stateProvider);
  }

  public static WebViewModel proxyProvideWebViewModel(ModelModule instance,
      AppConfigModel appConfigModel, State state) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideWebViewModel(appConfigModel, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
