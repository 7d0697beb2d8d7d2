/*
 * Lets Dagger obtain a JackpotsHistorySubject from ServiceModule. The factory keeps only the
 * module, and every get() goes through provideInstance and proxyProvideJackpotsHistorySubject to
 * reach the module method.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.subjects.JackpotsHistorySubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideJackpotsHistorySubjectFactory implements Factory<JackpotsHistorySubject> {
  private final ServiceModule module;

  public ServiceModule_ProvideJackpotsHistorySubjectFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public JackpotsHistorySubject get() {
    return provideInstance(module);
  }

  public static JackpotsHistorySubject provideInstance(ServiceModule module) {
    return proxyProvideJackpotsHistorySubject(module);
  }

  public static ServiceModule_ProvideJackpotsHistorySubjectFactory create(ServiceModule module) {
    return new ServiceModule_ProvideJackpotsHistorySubjectFactory(module);
  }

  public static JackpotsHistorySubject proxyProvideJackpotsHistorySubject(ServiceModule instance) {
    // Each call constructs a new subject, and this factory keeps no instance. If callers need to
    // observe the same JackpotsHistorySubject, that depends on the @Singleton scope rather than on
    // this factory.
    return Preconditions.checkNotNull(instance.provideJackpotsHistorySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
