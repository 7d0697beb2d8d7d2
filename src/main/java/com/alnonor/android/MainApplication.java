/*
 * Acts as the app-wide Application. It builds the dependency graph once and injects its own fields
 * from it, then uses the injected State's AppConfig to set up the API, image module, login
 * providers, launcher shortcuts and a connectivity listener that writes into State.
 * attachBaseContext applies the stored locale before any of this runs. The LifeCycleDelegate
 * callbacks start and stop location monitoring and the VelveTec geolocation sequence according to
 * CMS feature flags. Subclasses must supply initializeAppConfig and may extend the protected
 * hooks.
 */
package com.alnonor.android;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alnonor.android.di.ApiModule;
import com.alnonor.android.di.AppComponent;
import com.alnonor.android.di.AppModule;
import com.alnonor.android.di.DaggerAppComponent;
import com.alnonor.android.di.ModelModule;
import com.alnonor.android.di.ServiceModule;
import com.alnonor.android.di.SmsVerificationModule;
import com.alnonor.android.di.ViewModule;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.featurefabric.FabricInitializer;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.model.login.PasswordLoginProvider;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.shortcuts.PlatformShortcutsBuilder;
import com.alnonor.android.utils.ApplicationLifeCycleHandler;
import com.alnonor.android.utils.LifeCycleDelegate;
import com.alnonor.android.utils.PlatformGlideModule;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx_activity_result2.RxActivityResult;

/**
 * Main Platform application
 * The class is abstract so that concrete applications can inherit from it
 */
public abstract class MainApplication extends MultiDexApplication implements LifeCycleDelegate {

    /**
     * Shared graph, assigned once in onCreate; getComponent returns null to any caller that runs
     * before that.
     */
    private static AppComponent component;

    @Inject
    LoginModel loginModel;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LocationAvailabilityService locationAvailabilityService;
    @Inject
    VelveTecService velveTecService;
    @Inject
    TranslationService translationService;
    @Inject
    ConnectionService connectionService;
    @Inject
    State state;
    @Inject
    API api;

    private ApplicationLifeCycleHandler lifeCycleHandler;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so no injected field is set yet; the locale is read statically
        // from the base context, falling back to the en locale name when none is stored, and the
        // wrapped context then serves resources in that locale.
        String locale = StorageService.getLocale(base, LocaleService.PlatformLocale.en.name());
        super.attachBaseContext(new LocaleService().onAttach(base, locale));
    }

    @Override
    public void onCreate() {
        // Any exception here is printed and swallowed so that startup continues.
        try {
            // Clearing session cookies
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeSessionCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Build and inject first: every later step reads fields such as state, api and loginModel,
        // which are null until inject returns.
        component = buildComponent();
        component.inject(this);

        initializeFeatures();

        initializeApi();

        // Passes the same AppConfig that initializeApi read to PlatformGlideModule through a
        // static setter.
        PlatformGlideModule.setAppConfig(state.getAppConfig());

        RxActivityResult.register(this);

        /*
         * Workaround for RxJava2, which rethrows any Throwables
         * once happened, that can stop the Application
         * Usually it happens when some unexpected results sent from the system but
         * the Chain of Observable is already stopped, and there is no way to catch this
         * onError() or callOnSubscribe.call()
         * So we just gonna ignore those zombie errors
         */
        RxJavaPlugins.setErrorHandler((e) -> {});

        this.loginModel.setSupportedLoginProviders(initializeLoginProviders());

        super.onCreate();

        // Binding to ApplicationLifeCycle
        lifeCycleHandler = new ApplicationLifeCycleHandler(this);
        // The single handler receives both activity lifecycle events and component callbacks such
        // as configuration changes and low memory.
        registerActivityLifecycleCallbacks(lifeCycleHandler);
        registerComponentCallbacks(lifeCycleHandler);

        createShortcuts();

        initConnectionListener();
    }

    @Override
    public void onAppWentToBackground() {
        Log.d(this.getClass().getSimpleName(), "App in background");
        // Monitoring is stopped here even when location services are not required and monitoring
        // was never started.
        locationAvailabilityService.stopMonitoring();

        // Stops VelveTec only under the same two flags that gate starting it on foreground.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired() &&
                appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()) {
            velveTecService.stopGeoLocationSequence();
        }
    }

    @Override
    public void onAppWentToForeground() {
        Log.d(this.getClass().getSimpleName(), "App in foreground");
        // Monitoring starts only when CMS requires location services; VelveTec additionally needs
        // a logged-in user and its own flag, and is started with false and "SessionStart".
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            locationAvailabilityService.startMonitoring();

            if (state.isLoggedIn() && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()) {
                velveTecService.startGeoLocationSequence(this, false, "SessionStart");
            }
        }

    }

    private void initConnectionListener() {
        // Each emitted value is written to State as internet availability; onErrorReturnItem sits
        // after doOnNext, so on error its fallback true never reaches State and only ends the
        // stream without an error.
        connectionService
                .startConnectionListener()
                .doOnNext(state::setInternetAvailable)
                .onErrorReturnItem(true)
                .subscribe();
    }

    private void initializeApi() {
        AppConfig appConfig = state.getAppConfig();
        // Locale is always the en name and app version the fixed "2.0.0", whatever locale
        // attachBaseContext chose; the other fields come from the AppConfig in State.
        api.configure(Configuration
                .init()
                .withOperatorName(appConfig.getOperatorName())
                .withEnvironment(appConfig.getApiEnvironment())
                .withLocale(LocaleService.PlatformLocale.en.name())
                .withOperatorId(appConfig.getOperatorId())
                .withSiteId(appConfig.getSiteId())
                .withLoginApiVersion(appConfig.getLoginApiVersion())
                .withAppVersion("2.0.0")
                .isSeamless(false)
        );
    }

    /**
     * Subclasses may override this to build the graph from other module instances; onCreate
     * injects this object from whatever it returns.
     */
    protected AppComponent buildComponent() {
        return DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .viewModule(new ViewModule())
                .apiModule(new ApiModule())
                .serviceModule(new ServiceModule())
                .modelModule(new ModelModule())
                .smsVerificationModule(new SmsVerificationModule())
                .build();
    }

    public static AppComponent getComponent() {
        return component;
    }

    /**
     * Overrides must call super so that FabricInitializer still runs.
     */
    @CallSuper
    protected void initializeFeatures() {
        FabricInitializer.init(this, true);
    }

    /**
     * The default list holds only the password provider; overriding subclasses call super and
     * append theirs before onCreate hands the list to LoginModel.
     */
    @CallSuper
    protected List<LoginProvider> initializeLoginProviders() {
        List<LoginProvider> loginProviders = new ArrayList<>();
        loginProviders.add(new PasswordLoginProvider(this));
        return loginProviders;
    }

    /**
     * Default returns the given URL unchanged as an immediately successful Single.
     */
    public Single<String> initializeBaseUrl(String siteBaseUrl) {
        return Single.just(siteBaseUrl);
    }

    public abstract AppConfig initializeAppConfig();

    /**
     * Needs API 25 (N_MR1); on older devices, or when the service or list is null or empty,
     * nothing happens. The first call sets the list as dynamic shortcuts; later calls use
     * updateShortcuts, which only refreshes shortcuts whose IDs already exist.
     */
    public void updateShortcuts() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcuts = loadShortcuts();
            if(shortcutManager != null && shortcuts != null && !shortcuts.isEmpty()) {
                if(shortcutManager.getDynamicShortcuts().isEmpty()) {
                    shortcutManager.setDynamicShortcuts(shortcuts);
                }else {
                    shortcutManager.updateShortcuts(shortcuts);
                }
            }
        }
    }

    private void createShortcuts() {
        updateShortcuts();
    }

    /**
     * Four link shortcuts opening ClientMainActivity, each with a site path, a translation key and
     * an icon, with TranslationService passed to the builder.
     */
    protected List<ShortcutInfo> loadShortcuts() {
        return new PlatformShortcutsBuilder(this, translationService, ClientMainActivity.class)
                .addLinkShortcut("/live-betting", "shortcut_liveSports", R.drawable.ic_shortcut_live_sports)
                .addLinkShortcut("/sports", "shortcut_allSports", R.drawable.ic_shortcut_all_sports)
                .addLinkShortcut("/sports/football", "shortcut_football", R.drawable.ic_shortcut_football)
                .addLinkShortcut("/sports/basketball", "shortcut_basketball", R.drawable.ic_shortcut_basketball)
                .build();
    }
}
