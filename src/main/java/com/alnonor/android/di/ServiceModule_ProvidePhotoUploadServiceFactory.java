/*
 * Produces PhotoUploadService objects for Dagger through ServiceModule.providePhotoUploadService.
 * Unlike most providers in that module, this one has no @Singleton scope, so nothing in the module
 * keeps one shared instance.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.PhotoUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePhotoUploadServiceFactory implements Factory<PhotoUploadService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePhotoUploadServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PhotoUploadService get() {
    return provideInstance(module);
  }

  public static PhotoUploadService provideInstance(ServiceModule module) {
    return proxyProvidePhotoUploadService(module);
  }

  public static ServiceModule_ProvidePhotoUploadServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePhotoUploadServiceFactory(module);
  }

  public static PhotoUploadService proxyProvidePhotoUploadService(ServiceModule instance) {
    // Each call constructs a distinct PhotoUploadService, and a null from the module would raise a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoUploadService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
