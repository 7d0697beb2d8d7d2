/*
 * Dagger factory that builds an ActiveTabSelectionAppearance through ViewModule, resolving an
 * AppConfigModel and an Application from providers. get() calls the static provideInstance, which
 * resolves both providers and forwards them to proxyProvideActiveTabSelectionAppearance, where the
 * module method runs and a null result is rejected. The static create() builds the factory from a
 * module and the two providers.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.view.custom.ActiveTabSelectionAppearance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideActiveTabSelectionAppearanceFactory implements Factory<ActiveTabSelectionAppearance> {
    private final ViewModule module;
    private final Provider<AppConfigModel> appConfigModelProvider;
    private final Provider<Application> appProvider;

    public ViewModule_ProvideActiveTabSelectionAppearanceFactory(ViewModule viewModule, Provider<AppConfigModel> appConfigModelProvider, Provider<Application> appProvider) {
        this.module = viewModule;
        this.appConfigModelProvider = appConfigModelProvider;
        this.appProvider = appProvider;
    }

    public ActiveTabSelectionAppearance get() {
        return provideInstance(this.module, this.appConfigModelProvider, this.appProvider);
    }

    public static ActiveTabSelectionAppearance provideInstance(ViewModule module, Provider<AppConfigModel> appConfigModelProvider, Provider<Application> appProvider) {
        // Argument order is config model first, then application, matching
        // provideActiveTabSelectionAppearance; swapping providers of these two distinct types
        // would not compile.
        return proxyProvideActiveTabSelectionAppearance(module, appConfigModelProvider.get(), appProvider.get());
    }

    public static ViewModule_ProvideActiveTabSelectionAppearanceFactory create(ViewModule module, Provider<AppConfigModel> appConfigModelProvider, Provider<Application> appProvider) {
        return new ViewModule_ProvideActiveTabSelectionAppearanceFactory(module, appConfigModelProvider, appProvider);
    }

    public static ActiveTabSelectionAppearance proxyProvideActiveTabSelectionAppearance(ViewModule instance, AppConfigModel appConfigModel, Application app) {
        // A null from the module method raises a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideActiveTabSelectionAppearance(appConfigModel, app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
