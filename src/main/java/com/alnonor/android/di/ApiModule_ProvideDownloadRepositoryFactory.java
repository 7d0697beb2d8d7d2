/*
 * Dagger factory for DownloadRepository, which has one dependency: get() takes a DownloadApi from
 * its provider and passes it to ApiModule.provideDownloadRepository. The static provideInstance
 * and proxy methods let callers skip the factory object when they already hold a provider or a
 * resolved DownloadApi.
 */
package com.alnonor.android.di;

import com.alnonor.android.api.DownloadApi;
import com.alnonor.android.api.repository.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final ApiModule module;

  private final Provider<DownloadApi> downloadApiProvider;

  public ApiModule_ProvideDownloadRepositoryFactory(ApiModule module, Provider<DownloadApi> downloadApiProvider) {
    this.module = module;
    this.downloadApiProvider = downloadApiProvider;
  }

  @Override
  public DownloadRepository get() {
    return provideInstance(module, downloadApiProvider);
  }

  public static DownloadRepository provideInstance(ApiModule module, Provider<DownloadApi> downloadApiProvider) {
    return proxyProvideDownloadRepository(module, downloadApiProvider.get());
  }

  public static ApiModule_ProvideDownloadRepositoryFactory create(ApiModule module, Provider<DownloadApi> downloadApiProvider) {
    return new ApiModule_ProvideDownloadRepositoryFactory(module, downloadApiProvider);
  }

  public static DownloadRepository proxyProvideDownloadRepository(ApiModule instance, DownloadApi downloadApi) {
    // checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideDownloadRepository(downloadApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
