/*
 * Hands FeedbackService instances to Dagger by calling ServiceModule.provideFeedbackService. The
 * methods get(), provideInstance and proxyProvideFeedbackService form one chain that ends in a
 * null check.
 */
package com.alnonor.android.di;

import com.alnonor.android.commonfeedback.FeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  private final ServiceModule module;

  public ServiceModule_ProvideFeedbackServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FeedbackService get() {
    return provideInstance(module);
  }

  public static FeedbackService provideInstance(ServiceModule module) {
    return proxyProvideFeedbackService(module);
  }

  public static ServiceModule_ProvideFeedbackServiceFactory create(ServiceModule module) {
    // create() and the constructor do the same thing: both just store the module, and no
    // FeedbackService is built until get() is called.
    return new ServiceModule_ProvideFeedbackServiceFactory(module);
  }

  public static FeedbackService proxyProvideFeedbackService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedbackService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
