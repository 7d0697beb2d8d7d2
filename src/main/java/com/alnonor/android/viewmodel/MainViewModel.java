/*
 * Drives the main screen around a hosting web view: it exposes a JavaScript bridge to the page,
 * downloads remote CMS configuration, runs automatic login, and turns the results into
 * data-binding fields and LiveData flags for the activity. Startup is gated by three subjects
 * (config downloaded, site loaded, login finished), combined so the splash only clears once all
 * three report true. Subscriptions that live until onDestroy go into disposables; those started in
 * onResume (periodic user refresh, jackpot listeners, bet slip counter, geolocation events) are
 * released in onPause. The web view's page callbacks track redirects, replay a saved deep-link
 * hash, and decide when the native loading overlay may disappear.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.URLUtil;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.api.entities.Jackpot;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.UserParserException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.commondeeplink.DeepLinkService;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UpdateType;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AndroidPreferencesUtils;
import com.alnonor.android.services.AppCloseService;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.BalanceFormatter;
import com.alnonor.android.services.ConnectionService;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.view.dialog.UpdateDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.android.view.loading.NativeLoadingFragment;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;
import com.alnonor.jackpot.JackpotActivity;
import com.alnonor.jackpot.JackpotParams;
import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.subscribers.DisposableSubscriber;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Keeps the activity and web view handed to onCreate, so every method that touches them, including
 * the lifecycle overrides, requires onCreate to have run first.
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Used both as initial delay and period, so the first refresh comes 30 seconds after the
     * scheduler starts and then every 30 seconds.
     */
    private static final int USER_INFO_UPDATE_INTERVAL_SEC = 30;
    private static final String TAG = "MainViewModel";

    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LoginModel loginModel;
    @Inject
    UserModel userModel;
    @Inject
    ConnectionService connectionService;
    @Inject
    WebViewModel webViewModel;
    @Inject
    JackpotModel jackpotModel;
    @Inject
    TranslationService translationService;
    @Inject
    AnalyticService analyticService;
    @Inject
    State state;
    @Inject
    JavaScriptRepository javaScriptRepository;
    @Inject
    LocaleService localeService;
    @Inject
    LocationAvailabilityService locationAvailabilityService;
    @Inject
    AppVersionService appVersionService;
    @Inject
    JackpotSubject jackpotSubject;
    @Inject
    JackpotsHistorySubject jackpotsHistorySubject;
    @Inject
    PerformanceMonitoringService performanceMonitoringService;
    @Inject
    BaseFragmentNavigator baseFragmentNavigator;
    @Inject
    VelveTecService velveTecService;

    private Application application;
    private PlatformWebView webView;
    private AppCompatActivity activity;
    /**
     * Holds subscriptions made in onResume; onPause calls clear rather than dispose, which leaves
     * the container reusable on the next resume.
     */
    private CompositeDisposable compositeDisposable;

    private JavaScriptApi javaScriptApi;
    /**
     * Three states: null before any page has started, true between the first start and the first
     * finish, false afterwards, so performance tracking starts and stops exactly once.
     */
    private Boolean firstLoadedWebView = null;
    /**
     * redirect starts true, so the first page finish after launch only resets it; a finish counts
     * as a completed load only when no override was flagged since the last finish.
     * preventNativeLoadingFromSelfDisappear is held true during autologin so page finishes cannot
     * hide the overlay.
     */
    private boolean isAppJustOpened = true, pageLoadedWithError = false, loadingFinished = false, redirect = true, preventNativeLoadingFromSelfDisappear;
    /**
     * Assigned in onResume and disposed in onPause; userUpdateScheduler is also replaced after a
     * successful autologin.
     */
    private Disposable betSlipCounterScheduler, userUpdateScheduler, geoCheckScheduler;
    private CompositeDisposable disposables;
    /**
     * Wall-clock millis of the last overlay request; together with
     * NativeLoadingFragment.MIN_TIME_ON_LOADING it sets the earliest time the overlay may hide.
     * Stays 0 if no request was made.
     */
    private long timeOfRequest;
    private Handler loadingHandler;
    /**
     * Created lazily and reused, so removeCallbacks can cancel a hide that is still pending.
     */
    private Runnable removeLoadingScreenRunnable;
    /**
     * Deep link containing '#', kept until the next completed page load, which passes its fragment
     * to the page and clears it.
     */
    private String savedUrlWithHash;
    private boolean isOpenedFromDeepLink;
    /**
     * Held in a field so onDestroy can remove the same instance it registered in onCreate.
     */
    private Observable.OnPropertyChangedCallback userInfoCallback;

    private Subject<String> urlLoadBeginObservable = PublishSubject.create();
    /**
     * Plain PublishSubjects hold no value, and combineLatest in onCreate emits nothing until each
     * has emitted at least once, so it must subscribe before any of them fires.
     */
    private PublishSubject<Boolean> configDownloadObservable = PublishSubject.create();
    private PublishSubject<Boolean> siteDownloadObservable = PublishSubject.create();
    private PublishSubject<Boolean> loginFinishedObservable = PublishSubject.create();

    /**
     * Every set notifies data-binding listeners; the splash starts visible and is cleared by the
     * startup gate in onCreate or by an unhandled autologin error.
     */
    public ObservableBoolean showSplashScreen = new ObservableBoolean(true);
    public ObservableBoolean showUnderMaintenance = new ObservableBoolean(false);
    public ObservableBoolean showOpenBetsInHeader = new ObservableBoolean(false);
    public ObservableBoolean showHeader = new ObservableBoolean(true);
    public ObservableBoolean showBottomMenu = new ObservableBoolean(false);
    /**
     * Compact, currency-formatted balance written by userInfoCallback on every user-info change.
     */
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableInt betslipCount = new ObservableInt(0);
    /**
     * Starts with an empty CmsConfig so readers never see null before the first download replaces
     * it.
     */
    public ObservableField<CmsConfig> cmsConfigObservable = new ObservableField<>(new CmsConfig());

    /**
     * LiveData setValue, used throughout this class, must run on the main thread; only
     * userInfoCallback uses postValue, which may be called from any thread and delivers later.
     */
    private MutableLiveData<Boolean> shouldShowNativeLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldForceRemoveNativeLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldRemoveLandingScreen = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReloadBottomBar = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldUpdateTexts = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldAnimateRemovingOfSplashAndShowingOfLanding = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        this.application = application;
        MainApplication.getComponent().inject(this);
    }

    /**
     * Binds to the activity and its web view and sets up subscriptions that live until onDestroy;
     * must run before onResume, which uses javaScriptApi and compositeDisposable created here.
     */
    public void onCreate(AppCompatActivity activity, PlatformWebView webview) {
        this.activity = activity;
        this.webView = webview;
        compositeDisposable = new CompositeDisposable();
        showSplashScreen.set(true);
        // Reads the current (possibly cached) CMS config; downloadRemoteConfigs later overwrites
        // this with the downloaded value.
        showBottomMenu.set(appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowBottomMenu());
        disposables = new CompositeDisposable();
        javaScriptApi = new JavaScriptApi(activity);
        // The bridge object becomes a JavaScript global named "Android" in pages the web view
        // loads.
        webView.addJavascriptInterface(javaScriptApi, "Android");
        javaScriptRepository.setTranslationService(translationService);
        // The repository needs the web view and translations before any page callback asks it to
        // inject scripts.
        javaScriptRepository.setWebView(webview);

        disposables.add(javaScriptApi.getShowHeaderObservable().subscribe(showHeader::set));

        // Each connected event with an empty web view triggers initApp, so an app started offline
        // loads once connectivity returns.
        initConnectionListenerAndInitApp();
        userInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserInfo userInfo = state.getUserInfo();
                // Stays zero for any wallet type the switch does not list. Single wallets use the
                // total; dual wallets show the casino total while a casino page is open and the
                // sports total otherwise.
                BigDecimal userBalance = new BigDecimal(0.0);

                switch (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType()) {
                    case singleWithoutRingFence:
                    case singleWithRingFence:
                        userBalance = userInfo.getUserBalance().getTotal();
                        break;
                    case dual:
                        if (webViewModel.isCasinoPageOpened(webview)) userBalance = userInfo.getUserBalance().getCasinoTotal();
                        else userBalance = userInfo.getUserBalance().getSportsTotal();
                        break;
                }

                // Formatting uses the user's currency format and code, with decimals shown only
                // when the CMS header setting allows them.
                String compactBalance = BalanceFormatter.getCompactBalance(userBalance, userInfo.getCurrencyFormat(),
                        userInfo.getCurrencyCode(),
                        appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowBalanceWithDecimalsInHeader());
                balance.set(compactBalance);

                // A user-info change while logged out (for example after a logout or before a login
                // marks the session logged in) also refreshes the bottom bar, once the change is done.
                if (!state.isLoggedIn()) {
                    shouldReloadBottomBar.postValue(true);
                }
            }
        };
        state.getUserInfo().addOnPropertyChangedCallback(userInfoCallback);

        // Emits only once all three subjects have emitted, then on every later emission, with true
        // only if the latest value of each is true. Example: config true, site true, login true
        // hides the splash; config false (download failed, no cache) keeps it up even after the
        // other two report true.
        io.reactivex.Observable.combineLatest(configDownloadObservable, siteDownloadObservable, loginFinishedObservable, (b1, b2, b3) -> b1 && b2 && b3)
                .doOnEach(observable -> {
                    // While a landing screen is due, this leaves the splash alone and does not
                    // record the app as opened.
                    if (!shouldShowLandingScreen()) {
                        StorageService.saveAppOpenedSoFar(application);
                        showSplashScreen.set(!observable.getValue());
                    }
                    if (observable.getValue()) {
                        // Reads the header setting from state's CMS config only once the gate is
                        // fully true.
                        showOpenBetsInHeader.set(state.getCmsConfig().getGlobalUIConfiguration().isShowOpenBetsInHeader());
                    }
                })
                .subscribe();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // A deep-link launch has already requested landing removal in openDeeplink, so only
        // ordinary resumes of a logged-in session request it here.
        if (!isOpenedFromDeepLink && state.isLoggedIn()) shouldRemoveLandingScreen.setValue(true);

        // Restarted on each resume because onPause disposes it.
        startUserUpdateScheduler();
        // Both jackpot subjects feed compositeDisposable, which onPause clears, so jackpot screens
        // are only started while the activity is resumed.
        compositeDisposable.add(jackpotsHistorySubject.getJackpotsHistorySubject()
                .subscribeWith(jackpotsHistorySubscriber()));
        compositeDisposable.add(jackpotSubject.getJackpotSubject()
                .subscribeWith(jackpotSubscriber()));
        // Also asks the server directly, in case a win was recorded while the app was paused.
        loadJackpotsHistory();

        betSlipCounterScheduler = javaScriptApi.getBetslipCountObservable()
                .subscribe(i -> betslipCount.set(i));

        // Disabled location or missing permission opens the block screen whether logged in or not;
        // a location error opens the error screen with the rule details only for logged-in users.
        // Any other status is ignored.
        geoCheckScheduler = velveTecService
                .getVelveTecObservable()
                .doOnNext(velveTecEvent -> {
                    switch (velveTecEvent.getStatus()) {
                        case LOCATION_DISABLED:
                        case NO_PERMISSIONS:
                            Intent intent = new Intent(activity, LocationBlockActivity.class);
                            activity.startActivity(intent);
                            break;

                        case LOCATION_ERROR:
                            if (state.isLoggedIn()) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList(LocationErrorActivity.KEY_ERRORS, velveTecEvent.getRulesInformations());
                                Intent intentWithError = new Intent(activity, LocationErrorActivity.class);
                                intentWithError.putExtras(bundle);
                                activity.startActivity(intentWithError);
                            }
                            break;
                    }
                })
                .subscribe();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Cancels any pending delayed hide before signalling removal, then releases everything
        // onResume started.
        forceRemoveNativeLoadingScreen();
        compositeDisposable.clear();
        userUpdateScheduler.dispose();
        betSlipCounterScheduler.dispose();
        geoCheckScheduler.dispose();
    }

    /**
     * URLs come from onWebViewPageLoadStarted and are observed on the main thread; as a
     * PublishSubject, it gives subscribers only URLs started after they subscribe.
     */
    public io.reactivex.Observable<String> getUrlObservable() {
        return urlLoadBeginObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the callback stops state from calling into this view model after destruction;
        // the deep-link flag is reset so the next activity starts with the landing rules in force.
        disposables.clear();
        state.getUserInfo().removeOnPropertyChangedCallback(userInfoCallback);
        isOpenedFromDeepLink = false;
    }

    public void onNewIntent(Intent intent) {
        // Empty deep links are dropped; others go through the same host checks as a launch deep
        // link.
        disposables.add(DeepLinkService.getDeeplink(intent).filter(s -> !s.isEmpty()).subscribe(this::openDeeplink));
    }

    public void onBackPressed() {
        // Walks back through web history when possible; otherwise the exit confirmation is shown
        // or the app closes.
        if (!webView.isWebViewEmpty() && webView.canGoBack()) {
            webViewGoBackIfPossible();
        } else AppCloseService.showExitConfirmationMessageOrExit(activity, translationService);
    }

    private void startUserUpdateScheduler() {
        // Ticks are mapped to login state and dropped while logged out. Each remaining tick
        // fetches full user info: success sends analytics, while a UserParserException marks the
        // session logged out, tells the page the session ended, and starts a fresh autologin.
        // retry() resubscribes on any upstream error, which restarts the 30-second delay.
        userUpdateScheduler = io.reactivex.Observable.interval(USER_INFO_UPDATE_INTERVAL_SEC, USER_INFO_UPDATE_INTERVAL_SEC, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(l -> state.isLoggedIn())
                .filter(Boolean::booleanValue)
                .doOnEach(o -> userModel.getFullUserInfo()
                        .doOnSuccess(userInfo -> analyticService.trackUserInfo(activity, new AnalyticUserInfo(
                                userInfo.getUserId(),
                                userInfo.getFirstName(),
                                userInfo.getEmail(),
                                userInfo.getUserBalance().getTotal(),
                                userInfo.getUserBalance().getSportsReal(),
                                userInfo.getUserBalance().getSportsBonus(),
                                userInfo.getUserBalance().getCasinoReal(),
                                userInfo.getUserBalance().getCasinoBonus(),
                                userInfo.getFreeBetsCount()
                        )))
                        .doOnError(throwable -> {
                            if (throwable instanceof UserParserException) {
                                state.setLoggedIn(false);
                                javaScriptRepository.updateWebAfterSessionTerminated();
                                loginModel.autologin(activity).subscribe();
                            }
                        }).subscribe()).retry().subscribe();
    }

    public void webViewGoBackIfPossible() {
        webView.goBackIfPossible();
    }

    /**
     * Uses the launching intent's deep link if present, otherwise the configured homepage; the
     * config download is started in the same call without waiting for that choice.
     */
    public void initApp() {
        disposables.add(DeepLinkService.getDeeplink(activity.getIntent())
                .doOnSuccess(uri -> {
                    if (uri.isEmpty()) {
                        webViewModel.handleNewUrl(activity, webView, appConfigModel.getAppConfig().getHomepage());
                    } else {
                        openDeeplink(uri);
                    }
                }).subscribe());

        downloadRemoteConfigs();
    }

    /**
     * On success the chain prompts for updates, opens the config gate, stores the config and
     * applies CMS switches; on failure it opens the gate only if a cached config exists and
     * carries on with that config. Either way it then sets maintenance visibility and decides
     * whether to start autologin.
     */
    private void downloadRemoteConfigs() {
        disposables.add(
                appConfigModel.loadRemoteConfigurations()
                        .doOnEvent((cmsConfig, error) -> shouldUpdateTexts.setValue(true))//update texts
                        .doOnSuccess(cmsConfig -> {
                            UpdateType updateType = appVersionService.currentVersionNeedsUpdate(activity,
                                    cmsConfig.getAppStatus().getLatestBuild(),
                                    cmsConfig.getAppStatus().getMinimalSupportedBuild());
                            // Any update type other than NONE opens the dialog; the same check
                            // repeats below to block login on a forced update.
                            if (updateType != UpdateType.NONE) {
                                baseFragmentNavigator.openDialogAllowingStateLoss(activity, UpdateDialog.getDialogInstance(updateType));
                            }
                        }) //demand need to update if version is old
                        .doOnSuccess(cmsConfig -> configDownloadObservable.onNext(true))
                        .doOnSuccess(cmsConfig -> cmsConfigObservable.set(cmsConfig))
                        .doOnSuccess(cmsConfig -> showBottomMenu.set(cmsConfig.getGlobalUIConfiguration().isShowBottomMenu())) //show bottom bar
                        .doOnSuccess(cmsConfig -> {
                            // A CMS switch that is off turns the stored setting off; one that is
                            // on leaves the user's local choice unchanged.
                            if (!cmsConfig.getPlatformFeaturesConfiguration().isRememberMeEnabled()) {
                                loginModel.setRememberMeEnabled(application, false);
                            }
                        })//show/hide remember me
                        .doOnSuccess(cmsConfig -> {
                            if (!cmsConfig.getPlatformFeaturesConfiguration().isBiometricLoginEnabled()) {
                                loginModel.setFingerPrintEnabled(application, false);
                            }
                        })//show/hide fingerprint
                        //If we cannot download, use cached data instead
                        .doOnError(throwable -> configDownloadObservable.onNext(appConfigModel.isCachedCmsConfigAvailable()))
                        .onErrorReturn(throwable -> appConfigModel.getCmsConfig())
                        .doOnEvent((cmsConfig, error) -> toggleUnderMaintenanceVisibility())
                        .doOnEvent((cmsConfig, error) -> {
                            UpdateType updateType = appVersionService.currentVersionNeedsUpdate(activity,
                                    cmsConfig.getAppStatus().getLatestBuild(),
                                    cmsConfig.getAppStatus().getMinimalSupportedBuild());
                            // No login starts under a forced update or maintenance. In that case
                            // nothing here emits on loginFinishedObservable, so the startup gate
                            // never reports true.
                            if (updateType != UpdateType.FORCE && !cmsConfig.getAppStatus().isShowUnderMaintenanceScreen()) {
                                // When location is required, monitoring starts without an initial
                                // check; autologin runs only if location is on and permission
                                // granted. Otherwise the block screen opens and login is marked
                                // finished so the startup gate can still complete.
                                if (cmsConfig.getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
                                    locationAvailabilityService.startMonitoringWithoutInitialCheck();
                                    checkLocationAvailability()
                                            .subscribe(locationEnabled -> {
                                                if (locationEnabled) autologin();
                                                else {
                                                    LocationBlockActivity.startActivityForResult(activity);
                                                    loginFinishedObservable.onNext(true);
                                                }
                                            });
                                } else {
                                    autologin();
                                }
                            }
                        })
                        .subscribe());
    }

    /**
     * Returns false without prompting when device location is off; otherwise returns the
     * permission request result.
     */
    private Single<Boolean> checkLocationAvailability() {
        if (AndroidPreferencesUtils.isLocationEnabled(activity)) {
            return PermissionUtils.requestLocationPermission(activity);
        } else {
            return Single.just(false);
        }
    }

    /**
     * Null or empty lists are ignored. For a non-empty list the subject's stored history is
     * cleared, then only the last entry is shown: with three entries, index 2 opens the jackpot
     * screen.
     */
    private DisposableSubscriber<List<JackpotHistory>> jackpotsHistorySubscriber() {
        return new DisposableSubscriber<List<JackpotHistory>>() {
            @Override
            public void onNext(List<JackpotHistory> jackpotHistories) {
                if (jackpotHistories != null && !jackpotHistories.isEmpty()) {
                    jackpotsHistorySubject.clear();
                    JackpotHistory jackpotHistory = jackpotHistories.get(jackpotHistories.size() - 1);
                    startJackpotActivity(state.getCmsConfig(), jackpotHistory.getId(), jackpotHistory.getExternalName(),
                            jackpotHistory.getAmount(), state.getUserInfo().getCurrencyCode());
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.wtf(TAG, t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Each non-null jackpot opens the jackpot screen with the current user's currency; errors are
     * only logged.
     */
    private DisposableSubscriber<Jackpot> jackpotSubscriber() {
        return new DisposableSubscriber<Jackpot>() {
            @Override
            public void onNext(Jackpot jackpot) {
                if (jackpot != null) {
                    startJackpotActivity(state.getCmsConfig(), jackpot.getId(),
                            jackpot.getExternalName(), jackpot.getAmount(), state.getUserInfo().getCurrencyCode());
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.wtf(TAG, t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Marks the jackpot received for the current user without waiting on the result, then opens
     * the screen with translated labels and the amount rounded down. BigDecimal.valueOf uses the
     * double's string form, so 0.1 becomes exactly 0.1 rather than its binary expansion.
     */
    private void startJackpotActivity(CmsConfig cmsConfig, String jackpotId, String externalName, double amount, String currencyCode) {
        jackpotModel.markJackpotReceived(state.getUserInfo().getUserId(), Arrays.asList(jackpotId)).subscribe();

        JackpotParams jackpotParams = new JackpotParams(
                externalName,
                translationService.getString("jackpot_screen_winning_label"),
                translationService.getString("jackpot_screen_continue_playing_button"),
                BalanceFormatter.roundBalanceToDown(BigDecimal.valueOf(amount)), currencyCode);

        JackpotActivity.startActivity(jackpotParams, cmsConfig.getJackpotConfiguration(), activity);
    }

    /**
     * Disconnected events are ignored. Each connected event reloads jackpot history, and also
     * starts the app if the web view has nothing loaded yet.
     */
    private void initConnectionListenerAndInitApp() {
        disposables.add(connectionService.startConnectionListener().doOnNext(connected -> {
            if (connected && webView.isWebViewEmpty()) {
                initApp();
            }

            if (connected) {
                loadJackpotsHistory();
            }
        }).subscribe());
    }

    /**
     * Runs only when logged in and online, on resume and on each reconnect; like the subscriber it
     * shows only the last entry, but it does not clear the history subject.
     */
    private void loadJackpotsHistory() {
        if (state.isLoggedIn() && state.isInternetAvailable().get()) {
            jackpotModel.getJackpotsHistory(state.getUserInfo().getUserId())
                    .doOnSuccess(jackpotHistories -> {
                        if (jackpotHistories != null && !jackpotHistories.isEmpty()) {
                            JackpotHistory jackpotHistory = jackpotHistories.get(jackpotHistories.size() - 1);
                            startJackpotActivity(state.getCmsConfig(), jackpotHistory.getId(), jackpotHistory.getExternalName(),
                                    jackpotHistory.getAmount(), state.getUserInfo().getCurrencyCode());
                        }
                    }).subscribe();
        }
    }

    /**
     * Publishes the URL, starts load-time tracking on the very first page start only, and marks
     * the current load unfinished.
     */
    public void onWebViewPageLoadStarted(String url) {
        Log.d(TAG, "onWebViewPageLoadStarted: " + url);

        urlLoadBeginObservable.onNext(url);

        if (firstLoadedWebView == null) {
            firstLoadedWebView = true;

            performanceMonitoringService.startTrackPerformance("LoadingScreenShowingTime");
        }

        this.loadingFinished = false;
    }

    public void onWebViewPageLoadFinished(String url) {
        Log.d(TAG, "onWebViewPageLoadFinished: " + url);

        // Stops the tracking started on the first page start; later finishes skip it because the
        // flag is then false.
        if (firstLoadedWebView != null && firstLoadedWebView) {
            firstLoadedWebView = false;

            performanceMonitoringService.stopTrackPerformance("LoadingScreenShowingTime");
        }

        // A finish with no redirect pending completes the load. With redirect pending, the else
        // branch only clears it, so the next finish counts: override during loading, then finish,
        // is treated as intermediate; a further finish without an override completes.
        if (!redirect) {
            loadingFinished = true;
        }

        if (loadingFinished && !redirect) {
            // On the first completed load the site gate opens. If login already produced raw user
            // info, the page receives it with the login token so it shows the logged-in state.
            if (isAppJustOpened) {
                isAppJustOpened = false;
                siteDownloadObservable.onNext(true);
                if (state.getUserInfo().getRawUserInfo() != null) {
                    javaScriptRepository.updateWebAfterLogin(state.getUserInfo().getRawUserInfo(),
                            state.getLoginToken(), appConfigModel.getAppConfig().getUserInfoMapper());
                }
            }
            if (savedUrlWithHash != null) {
                // Takes everything from the first '#': a saved "/sports#live" yields "#live".
                // Clearing it afterwards replays the hash only once.
                String hash = savedUrlWithHash.substring(savedUrlWithHash.indexOf("#"));
                javaScriptRepository.openHash(hash);
                savedUrlWithHash = null;
            }
        } else {
            redirect = false;
        }

        // Scripts are injected after every finish, including those treated as redirects.
        javaScriptRepository.injectIosCallbacksFile();
        javaScriptRepository.injectBetSlipListener();

        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isJackpotEnabled()) {
            javaScriptRepository.subscribeJackpotWinningListener();
        }

        checkWebLocale();

        toggleHeaderVisibility();
        // A load that reported a connection error keeps the maintenance screen set by
        // onWebViewPageLoadError and only resets the flag; other loads re-evaluate maintenance
        // when a cached config exists.
        if (!pageLoadedWithError) {
            if (appConfigModel.isCachedCmsConfigAvailable()) {
                toggleUnderMaintenanceVisibility();
            }
        } else pageLoadedWithError = false;
        if (state.isLoggedIn()) {
            userModel.getAdditionalUserInfo(state.getUserInfo()).subscribe();
        }
        // May be a no-op during autologin or deferred until the minimum overlay time has passed.
        removeNativeLoadingScreen();
    }

    /**
     * Ignores the autologin hold and the minimum display time, and cancels any pending delayed
     * hide first.
     */
    private void forceRemoveNativeLoadingScreen() {
        if (loadingHandler != null && removeLoadingScreenRunnable != null) {
            loadingHandler.removeCallbacks(removeLoadingScreenRunnable);
        }
        shouldForceRemoveNativeLoading.setValue(true);
    }

    /**
     * Returns at once while autologin holds the overlay. Hides immediately once the minimum time
     * since the last request has passed; otherwise posts a hide for the remainder. If the minimum
     * were 1000 ms and the page finished 300 ms after the request, the hide runs 700 ms later.
     */
    private void removeNativeLoadingScreen() {
        if (preventNativeLoadingFromSelfDisappear) {
            return;
        }
        if (System.currentTimeMillis() >= timeOfRequest + NativeLoadingFragment.MIN_TIME_ON_LOADING) {
            shouldShowNativeLoading.setValue(false);
        } else {
            if (loadingHandler == null) {
                // new Handler() binds to the calling thread's Looper, so the first call must come
                // from a thread that has one, such as the main thread.
                loadingHandler = new Handler();
                removeLoadingScreenRunnable = () -> {
                    // Rechecked when the hide runs, because autologin may have started holding the
                    // overlay since it was posted.
                    if (!preventNativeLoadingFromSelfDisappear) {
                        shouldShowNativeLoading.setValue(false);
                    }
                };
            } else {
                // Cancels the earlier pending hide so only one stays queued, timed from the latest
                // finish.
                loadingHandler.removeCallbacks(removeLoadingScreenRunnable);
            }

            loadingHandler.postDelayed(removeLoadingScreenRunnable, NativeLoadingFragment.MIN_TIME_ON_LOADING - (System.currentTimeMillis() - timeOfRequest));
        }
    }

    public void onWebViewPageLoadError(String url, int errorCode) {
        // Only connection errors on the app's own host, while the device reports internet, show
        // maintenance; the flag stops the following page finish from hiding it again.
        if (shouldShowUnderMaintenanceScreen(url, errorCode) && state.isInternetAvailable().get()) {
            pageLoadedWithError = true;
            showUnderMaintenance.set(true);
        }
    }

    public void onShouldOverrideUrlLoading(PlatformWebView view, String url) {
        Log.d(TAG, "onShouldOverrideUrlLoading: " + url);
        // A navigation that arrives before the current load finished marks a redirect, so the next
        // finish is treated as intermediate.
        if (!loadingFinished) {
            redirect = true;
        }
        loadingFinished = false;

        // Every intercepted URL goes to webViewModel, which decides how to open it.
        webViewModel.handleNewUrl(activity, view, url);
    }

    private boolean shouldShowUnderMaintenanceScreen(String url, int errorCode) {
        if (!ifUrlIsOurHost(url)) return false;

        return PlatformWebView.isConnectionError(errorCode);
    }

    /**
     * Hides the header while the web view shows the maintenance page.
     */
    private void toggleHeaderVisibility() {
        showHeader.set(!webViewModel.isUnderMaintenance(webView));
    }

    private void checkWebLocale() {
        // For each language the page marks current, the platform locale is stored. If it differs
        // from the locale stored before (defaulting to the app config locale), configs reload and
        // the activity is recreated. Example: stored "en", page current maps to "de": "de" is
        // stored, configs reload, and the activity restarts.
        disposables.add(javaScriptRepository.getLanguages()
                .subscribe(languages -> {
                    String currentLocale = StorageService.getLocale(application, appConfigModel.getAppConfig().getLocale());
                    for (Language language : languages) {
                        if (language.isCurrent()) {
                            String webLocale = localeService.convertWebLocaleToPlatform(language.getCode(), appConfigModel.getAppConfig().getLocale());
                            StorageService.setLocale(application, webLocale);
                            if (!currentLocale.equals(webLocale)) {
                                appConfigModel.loadRemoteConfigurations().subscribe(cmsConfig -> activity.recreate());
                            }
                        }
                    }
                }));
    }

    private void toggleUnderMaintenanceVisibility() {
        // Maintenance shows when no config was ever cached, or when the cached CMS config asks for
        // it.
        if (!appConfigModel.isCachedCmsConfigAvailable()) {
            showUnderMaintenance.set(true);
        } else if (appConfigModel.getCmsConfig().getAppStatus().isShowUnderMaintenanceScreen()) {
            showUnderMaintenance.set(true);
        } else showUnderMaintenance.set(false);
    }

    /**
     * True for the app's own custom scheme from resources, or for any URL whose host equals the
     * base URL's host, whatever its path. Host comparison uses String.equals, so a subdomain of
     * the base host does not match.
     */
    private boolean ifUrlIsOurHost(String url) {
        Uri homeUri = Uri.parse(appConfigModel.getAppConfig().getBaseUrl());
        Uri uri = Uri.parse(url);

        boolean isOurScheme = uri.getScheme() != null && !URLUtil.isNetworkUrl(uri.getScheme()) &&
                uri.getScheme().equals(getApplication().getString(R.string.app_scheme));
        boolean isCustomDomain = uri.getHost() != null && uri.getHost().equals(homeUri.getHost());
        return isOurScheme || isCustomDomain;
    }

    private void openDeeplink(String url) {
        // A leading-slash path is prefixed with the base URL before the host check; URLs that are
        // not the app's own are ignored without side effects.
        Uri uri = Uri.parse(createFullUri(appConfigModel.getAppConfig().getBaseUrl(), url));
        if (!ifUrlIsOurHost(uri.toString())) return;

        shouldRemoveLandingScreen.setValue(true);
        isOpenedFromDeepLink = true;
        // The original string is kept, so a relative link with a hash is replayed after the next
        // completed load.
        if (url.contains("#")) {
            savedUrlWithHash = url;
        }
        if (URLUtil.isNetworkUrl(uri.toString())) {
            webViewModel.handleNewUrl(activity, webView, uri.toString());
        } else {
            // Non-network links are honoured only in the form host "web" with a non-empty "url"
            // query, which is expanded and host-checked again. An app-scheme link with host web
            // and url=/promo loads the base URL plus "/promo".
            if (uri.getHost() != null && uri.getHost().equals("web")) {
                String query = uri.getQueryParameter("url");
                if (query != null && !query.isEmpty()) {
                    String fullUrl = createFullUri(appConfigModel.getAppConfig().getBaseUrl(), query);
                    if (ifUrlIsOurHost(fullUrl)) {
                        webViewModel.handleNewUrl(activity, webView, fullUrl);
                    }
                }
            }
        }
    }

    private String createFullUri(String baseUrl, String relativeUrl) {
        // Only a leading '/' triggers concatenation; absolute URLs and relative paths without one
        // come back unchanged.
        if (relativeUrl.startsWith("/")) {
            return baseUrl + relativeUrl;
        } else {
            return relativeUrl;
        }
    }

    public void autologin() {
        // Offline it returns without emitting loginFinishedObservable, so the startup gate waits.
        if (!state.isInternetAvailable().get()) return;

        if (isNativeLoadingScreenEnabled()) {
            // Holding the flag stops page finishes from hiding the overlay until login completes.
            preventNativeLoadingFromSelfDisappear = true;
            shouldShowNativeLoading.setValue(true);
        }
        if (loginModel.isFingerPrintEnabled(application) && loginModel.isFingerprintAvailable() && shouldShowLandingScreen()) {
            shouldAnimateRemovingOfSplashAndShowingOfLanding.setValue(true);
        }
        disposables.add(loginModel.autologin(activity)
                .doOnEvent((userInfo, error) -> {
                    if (!shouldShowLandingScreen()) {
                        forceRemoveNativeLoadingScreen();
                    }
                    preventNativeLoadingFromSelfDisappear = false;
                    loginFinishedObservable.onNext(true);
                })
                .doOnError(error -> {
                    preventNativeLoadingFromSelfDisappear = false;
                    // No saved credentials either reveals the landing screen or records that the
                    // app was opened; second-step and blocked-player errors are only logged here.
                    if (error instanceof NoSavedCredentialsException) {
                        Log.d(getClass().getSimpleName(), "Autologin canceled: No saved credentials");
                        if (shouldShowLandingScreen()) {
                            shouldAnimateRemovingOfSplashAndShowingOfLanding.setValue(true);
                        } else StorageService.saveAppOpenedSoFar(application);
                    } else if (error instanceof SecondStepAuthorizationApiException) {
                        Log.d(getClass().getSimpleName(), "Start SMS verification");
                    } else if (error instanceof PlayerBlockedException) {
                        Log.d(getClass().getSimpleName(), "Player Blocked");
                    } else {
                        showSplashScreen.set(false);
                        // Remaining errors are passed to the login screen as LoginException, with
                        // the splash hidden first; others are wrapped with their message.
                        loginModel.openLoginScreen(activity, error instanceof LoginException ? (LoginException) error : new LoginException(error.getMessage()));
                    }
                })
                .doOnSuccess(userInfo -> shouldRemoveLandingScreen.setValue(true))
                .doOnSuccess(userInfo -> shouldReloadBottomBar.setValue(true))
                .doOnSuccess(userInfo -> {
                    // Restarting resets the 30-second countdown to begin at login.
                    userUpdateScheduler.dispose();
                    startUserUpdateScheduler();
                }).subscribe());
    }

    /**
     * Set true by requestNativeLoadingScreen and autologin; set false by the immediate or delayed
     * hide after a page finishes.
     */
    public MutableLiveData<Boolean> getShouldShowNativeLoading() {
        return shouldShowNativeLoading;
    }

    private boolean isNativeLoadingScreenEnabled() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowNativeLoadingScreen();
    }

    /**
     * Set by forceRemoveNativeLoadingScreen, called on pause and after autologin when no landing
     * screen is due.
     */
    public MutableLiveData<Boolean> getShouldForceRemoveNativeLoading() {
        return shouldForceRemoveNativeLoading;
    }

    /**
     * True only when the CMS enables landing, the user is logged out, a cached config exists
     * without maintenance, and the launch was not a deep link. If the CMS limits landing to the
     * first open, it is also required that landing has not yet been recorded as shown; a null or
     * false flag allows it every time.
     */
    private boolean shouldShowLandingScreen() {
        boolean cmsShouldDisappear = !appConfigModel.isCachedCmsConfigAvailable() || appConfigModel.getCmsConfig().getAppStatus().isShowUnderMaintenanceScreen();
        if (appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowLandingScreen()
                && state != null && !state.isLoggedIn()
                && !cmsShouldDisappear
                && !isOpenedFromDeepLink) {
            Boolean displayLandingOnlyFirstTimeOpen = appConfigModel.getCmsConfig().getLandingScreenConfiguration()
                    .displayLandingOnlyOnFirstOpenOfTheApp();
            if (displayLandingOnlyFirstTimeOpen != null && displayLandingOnlyFirstTimeOpen) {
                return !StorageService.isLandingScreenShown(application);
            } else return true;
        } else return false;
    }

    /**
     * Does nothing when the CMS disables the overlay; timeOfRequest then stays at its last value,
     * and if still 0 any later removal hides immediately because current time always exceeds the
     * minimum.
     */
    public void requestNativeLoadingScreen() {
        if (isNativeLoadingScreenEnabled()) {
            shouldShowNativeLoading.setValue(true);
            timeOfRequest = System.currentTimeMillis();
        }
    }

    /**
     * Set by openDeeplink, by onResume for logged-in sessions without a deep link, and after
     * successful autologin.
     */
    public MutableLiveData<Boolean> getShouldRemoveLandingScreen() {
        return shouldRemoveLandingScreen;
    }

    /**
     * Set after successful autologin, and posted on each user-info change while logged out.
     */
    public MutableLiveData<Boolean> getShouldReloadBottomBar() {
        return shouldReloadBottomBar;
    }

    /**
     * Set each time the config download ends, whether it succeeded or failed.
     */
    public MutableLiveData<Boolean> getShouldUpdateTexts() {
        return shouldUpdateTexts;
    }

    /**
     * Set when autologin starts with fingerprint login usable and landing due, or when it finds no
     * saved credentials and landing is due.
     */
    public MutableLiveData<Boolean> getShouldAnimateRemovingOfSplashAndShowingOfLanding() {
        return shouldAnimateRemovingOfSplashAndShowingOfLanding;
    }
}
