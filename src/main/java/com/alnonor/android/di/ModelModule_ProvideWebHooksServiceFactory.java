/*
 * Builds WebViewModel objects for Dagger from the ModelModule held since construction. The get,
 * provideInstance and proxyProvideWebHooksService methods all lead to one call, the module's
 * provideWebHooksService method.
 */
package com.alnonor.android.di;

import com.alnonor.android.model.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideWebHooksServiceFactory implements Factory<WebViewModel> {
  private final ModelModule module;

  public ModelModule_ProvideWebHooksServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public WebViewModel get() {
    return provideInstance(module);
  }

  public static WebViewModel provideInstance(ModelModule module) {
    return proxyProvideWebHooksService(module);
  }

  public static ModelModule_ProvideWebHooksServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideWebHooksServiceFactory(module);
  }

  public static WebViewModel proxyProvideWebHooksService(ModelModule instance) {
    // If the module returns null, this throws with the given message instead of passing null into
    // the object graph.
    return Preconditions.checkNotNull(instance.provideWebHooksService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
