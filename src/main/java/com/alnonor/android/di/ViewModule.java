/*
 * Dagger module providing one @Singleton ActiveTabSelectionAppearance, built from the AppConfig
 * held by AppConfigModel and the Application.
 */
package com.alnonor.android.di;

import android.app.Application;

import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.view.custom.ActiveTabSelectionAppearance;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ViewModule {


    @Provides
    @Singleton
    ActiveTabSelectionAppearance provideActiveTabSelectionAppearance(AppConfigModel appConfigModel, Application app) {
        // The AppConfig is read from the model only when this method runs, not on later config
        // changes.
        return new ActiveTabSelectionAppearance(appConfigModel.getAppConfig(), app);
    }
}
