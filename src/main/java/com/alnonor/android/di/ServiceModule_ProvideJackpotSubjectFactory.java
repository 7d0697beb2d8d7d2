/*
 * Exposes ServiceModule.provideJackpotSubject as a Dagger Factory. get() delegates to static
 * helpers that call the module and turn a null result into a NullPointerException.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.subjects.JackpotSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideJackpotSubjectFactory implements Factory<JackpotSubject> {
  private final ServiceModule module;

  public ServiceModule_ProvideJackpotSubjectFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public JackpotSubject get() {
    return provideInstance(module);
  }

  public static JackpotSubject provideInstance(ServiceModule module) {
    return proxyProvideJackpotSubject(module);
  }

  public static ServiceModule_ProvideJackpotSubjectFactory create(ServiceModule module) {
    return new ServiceModule_ProvideJackpotSubjectFactory(module);
  }

  public static JackpotSubject proxyProvideJackpotSubject(ServiceModule instance) {
    // A new JackpotSubject comes back on every call, so code that needs one shared subject relies
    // on the @Singleton scope.
    return Preconditions.checkNotNull(instance.provideJackpotSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
