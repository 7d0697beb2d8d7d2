/*
 * Builds an AppConfigModel by resolving the Application, State, ConfigurationRepository,
 * DownloadRepository and PerformanceMonitoringService providers and handing the results to
 * ModelModule.provideAppConfigModel. The constructor only stores the providers; they are asked for
 * values inside provideInstance, so nothing is resolved until get() runs. The static create and
 * proxy methods give two entry points: one wraps providers in a factory, the other calls the
 * module directly with values a caller already holds. Both routes end in the same null check.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.DownloadRepository;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideAppConfigModelFactory implements Factory<AppConfigModel> {
  private final ModelModule module;

  /**
   * Providers are kept instead of values, so each dependency is built or looked up by its own
   * binding at the moment get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<State> stateProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  /**
   * The providers are stored as given; a null one fails only later, when get() calls it.
   */
  public ModelModule_ProvideAppConfigModelFactory(ModelModule module,
      Provider<Application> applicationProvider, Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stateProvider = stateProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  @Override
  public AppConfigModel get() {
    return provideInstance(module, applicationProvider, stateProvider, configurationRepositoryProvider, downloadRepositoryProvider, performanceMonitoringServiceProvider);
  }

  public static AppConfigModel provideInstance(ModelModule module,
      Provider<Application> applicationProvider, Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    // Java evaluates arguments left to right, so the Application is resolved first and the
    // PerformanceMonitoringService last. If one provider throws, the later ones are never asked.
    return proxyProvideAppConfigModel(module, applicationProvider.get(), stateProvider.get(), configurationRepositoryProvider.get(), downloadRepositoryProvider.get(), performanceMonitoringServiceProvider.get());
  }

  public static ModelModule_ProvideAppConfigModelFactory create(ModelModule module,
      Provider<Application> applicationProvider, Provider<State> stateProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new ModelModule_ProvideAppConfigModelFactory(module, applicationProvider, stateProvider, configurationRepositoryProvider, downloadRepositoryProvider, performanceMonitoringServiceProvider);
  }

  public static AppConfigModel proxyProvideAppConfigModel(ModelModule instance,
      Application application, State state, ConfigurationRepository configurationRepository,
      DownloadRepository downloadRepository,
      PerformanceMonitoringService performanceMonitoringService) {
    // The five values are passed straight through; a null model throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideAppConfigModel(application, state, configurationRepository, downloadRepository, performanceMonitoringService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
