/*
 * Configures this client build of the application. It starts the Facebook and OneSignal SDKs after
 * the base features, and builds the AppConfig with the operator name, Portuguese locale, V1 login
 * API and a dark theme. It also registers four launcher shortcuts that open site paths in
 * ClientMainActivity.
 */
package com.alnonor.android;

import android.content.pm.ShortcutInfo;

import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.entities.config.local.AppTheme;
import com.alnonor.android.featurefacebook.FacebookInitializer;
import com.alnonor.android.featureonesignal.OneSignalInitializer;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.shortcuts.PlatformShortcutsBuilder;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;

import java.util.List;

public class ClientMainApplication extends MainApplication {

    @Override
    protected void initializeFeatures() {
        // The base features are initialized first, and the client's own SDKs start only after
        // them.
        super.initializeFeatures();

        FacebookInitializer.init(this, "YOUR_FACEBOOK_APP_ID");
        OneSignalInitializer.init(this);
    }

    @Override
    public AppConfig initializeAppConfig() {
        // The system property alnonor.baseUrl points the site (and every endpoint derived from it)
        // at another server, e.g. one on this machine for runs and tests.
        AppConfig appConfig = new AppConfig(85L, System.getProperty(AppConfig.BASE_URL_PROPERTY, "https://app.client.example"));
        appConfig.setOperatorName("client");
        appConfig.setLocale(LocaleService.PlatformLocale.pt);

        appConfig.setLoginApiVersion(LoginApiVersion.V1);

        // Dark is the default for the whole app; the two setters below change only the user menu
        // and the login screens to light.
        AppTheme appTheme = new AppTheme(AppTheme.Theme.DARK);
        appTheme.setUserMenuTheme(AppTheme.Theme.LIGHT);
        appTheme.setLoginTheme(AppTheme.Theme.LIGHT);

        appConfig.setTheme(appTheme);

        return appConfig;
    }

    @Override
    protected List<ShortcutInfo> loadShortcuts() {
        // Each shortcut takes a site path, a label key that goes to the builder along with the
        // inherited translationService, and an icon; every shortcut opens ClientMainActivity.
        return new PlatformShortcutsBuilder(this, translationService, ClientMainActivity.class)
                    .addLinkShortcut("/live-betting", "shortcut_liveSports", R.drawable.ic_shortcut_live_sports)
                    .addLinkShortcut("/apostas-desportivas", "shortcut_allSports", R.drawable.ic_shortcut_all_sports)
                    .addLinkShortcut("/apostas-desportivas/futebol", "shortcut_football", R.drawable.ic_shortcut_football)
                    .addLinkShortcut("/casino-online", "shortcut_casino", R.drawable.ic_shortcut_casino)
                    .build();
    }
}
