/*
 * Dagger module built by hand around the MainApplication instance. Its three @Singleton providers
 * are each cached by the component, so every injection of Application or of a navigator receives
 * the same object.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.MainApplication;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Application the component was built for, and the fragment navigators.
 */
@Module
public class AppModule {

    /**
     * Exposed only through provideApplication, as the plain Application type.
     */
    private final MainApplication application;

    public AppModule(MainApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    BaseFragmentNavigator provideBaseFragmentNavigator() {
        return new BaseFragmentNavigator();
    }

    @Provides
    @Singleton
    NativeLoadingFragmentNavigator provideNativeLoadingFragmentNavigator() {
        return new NativeLoadingFragmentNavigator();
    }
}
