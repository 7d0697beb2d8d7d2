/*
 * Builds a JackpotModel from a JackpotRepository and an AppConfigModel, both taken from providers
 * each time get() runs. It passes them to ModelModule.provideJackpotModel and checks the result
 * for null.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideJackpotModelFactory implements Factory<JackpotModel> {
  private final ModelModule module;

  private final Provider<JackpotRepository> jackpotRepositoryProvider;

  private final Provider<AppConfigModel> appConfigModelProvider;

  public ModelModule_ProvideJackpotModelFactory(ModelModule module,
      Provider<JackpotRepository> jackpotRepositoryProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    this.module = module;
    this.jackpotRepositoryProvider = jackpotRepositoryProvider;
    this.appConfigModelProvider = appConfigModelProvider;
  }

  @Override
  public JackpotModel get() {
    return provideInstance(module, jackpotRepositoryProvider, appConfigModelProvider);
  }

  public static JackpotModel provideInstance(ModelModule module,
      Provider<JackpotRepository> jackpotRepositoryProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    // The repository is resolved before the configuration model, following Java's left-to-right
    // argument order; if the first throws, the second is skipped.
    return proxyProvideJackpotModel(module, jackpotRepositoryProvider.get(), appConfigModelProvider.get());
  }

  public static ModelModule_ProvideJackpotModelFactory create(ModelModule module,
      Provider<JackpotRepository> jackpotRepositoryProvider,
      Provider<AppConfigModel> appConfigModelProvider) {
    return new ModelModule_ProvideJackpotModelFactory(module, jackpotRepositoryProvider, appConfigModelProvider);
  }

  public static JackpotModel proxyProvideJackpotModel(ModelModule instance,
      JackpotRepository jackpotRepository, AppConfigModel appConfigModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideJackpotModel(jackpotRepository, appConfigModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
