/*
 * Dagger factory for the RxJava Scheduler. get() returns ApiModule.provideScheduler(), which is
 * Schedulers.io(), without resolving any dependencies.
 */
package com.alnonor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApiModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final ApiModule module;

  public ApiModule_ProvideSchedulerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ApiModule module) {
    return proxyProvideScheduler(module);
  }

  public static ApiModule_ProvideSchedulerFactory create(ApiModule module) {
    return new ApiModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler proxyProvideScheduler(ApiModule instance) {
    // A null return is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
