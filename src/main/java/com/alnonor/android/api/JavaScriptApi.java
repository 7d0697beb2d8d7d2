/*
 * Connects a WebView page to native app logic. The page calls the `@JavascriptInterface` methods
 * with JSON or plain strings, and `call()` parses a message with Gson and switches on its action
 * name to drive login, logout, user-info refresh, registration tracking and geolocation checks
 * through the injected models. Header visibility and betslip counts go into two PublishSubjects
 * that native views observe on the main thread. The registration and login-token callbacks share
 * two boolean flags, so `"registerAfterSuccessSubmit"` must arrive before `"register"` for the
 * one-time post-registration geolocation step to run.
 */
package com.alnonor.android.api;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.entities.JavaScriptMessage;
import com.alnonor.android.api.entities.response.JackpotResponse;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.SessionTimerUtils;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotSubject;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class JavaScriptApi {
    /**
     * Action names the page sends in a `JavaScriptMessage`, matched against `message.action` in
     * `call()`. An action that matches no case label is logged and otherwise ignored.
     */
    abstract class Callbacks {
        static final String OnRealityCheckDialogOpened = "reallityCheckDialogOpened";
        static final String OnRealityCheckDialogClosed = "reallityCheckDialogClosed";
        static final String OnReceivedLogout = "logoutCallbackHandler";
        static final String OnReceivedSessionExpired = "sessionExpired";
        static final String OnReceivedUserInfo = "onReceivedUserInfo";
        static final String OnReceivedLanguageList = "onReceivedLanguageList";
        static final String OnDidRemoveHeaderEventName = "onDidRemoveHeaderCallbackHandler";
        static final String OnManualUserLogout = "onManualUserLogout";
        static final String OnLoginFinished = "onLoginFinished";
        static final String OnLoginPageOpened = "loginPageOpened";
        static final String OnTwoStepLoginSucceed = "twoStepLoginSucceed";
        static final String OnBetPlaced = "betPlaced";
        static final String OnLoginEvent = "loginSucceed";
        static final String OnLoginTokenReady = "register";
        static final String OnRegistrationComplete = "registerAfterSuccessSubmit";
        static final String OnCasinoGameOpened = "casinoGameOpened";
        static final String OnRealityCheckLogout = "reallityCheckLogout";
    }

    /**
     * Emits false when the reality-check dialog opens and true when it closes. As a PublishSubject
     * it does not replay, so a subscriber added later sees only later changes.
     */
    private Subject<Boolean> showHeaderObservable;
    private Subject<Integer> betslipCountObservable;
    private AppCompatActivity context;
    private final Gson gson;
    /**
     * Set by the registration-complete callback and cleared by the next login-token callback, so
     * the geolocation check in that callback runs once per registration.
     */
    private boolean isAfterRegistrationComplete;
    /**
     * Records that the registration callback already opened `FindingYourLocationActivity`, so the
     * following token callback does not open it a second time.
     */
    private boolean isFindingYourLocationOpenedInOnRegisterCompleted;

    @Inject
    LoginModel loginModel;
    @Inject
    JavaScriptRepository javaScriptRepository;
    @Inject
    WebViewModel webViewModel;
    @Inject
    UserModel userModel;
    @Inject
    AnalyticService analyticService;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;
    @Inject
    VelveTecService velveTecService;
    @Inject
    JackpotSubject jackpotSubject;

    public JavaScriptApi(AppCompatActivity context) {
        this.context = context;
        // Injection has to finish before any bridge call arrives, because every branch of `call()`
        // dereferences injected fields.
        MainApplication.getComponent().inject(this);

        showHeaderObservable = PublishSubject.create();
        betslipCountObservable = PublishSubject.create();

        gson = new Gson();
    }

    /**
     * Bridge methods run off the UI thread, so values are pushed from a background thread and
     * delivered to subscribers on the main thread.
     */
    public Observable<Boolean> getShowHeaderObservable() {
        return showHeaderObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> getBetslipCountObservable() {
        return betslipCountObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @JavascriptInterface
    public void call(String jsonData) {
        // The page must always send an object with an action. An empty payload leaves `message`
        // null, and a null action throws `NullPointerException` at the switch.
        JavaScriptMessage message = gson.fromJson(jsonData, JavaScriptMessage.class);
        Log.d(getClass().getSimpleName(), message.action + " callback received");
        switch (message.action) {
            case Callbacks.OnLoginTokenReady: {
                // The chain runs in this order: the login token (any error becomes `""`) is
                // stored, then the post-registration check runs, then the JWT is fetched and
                // stored, the login time is saved and geolocation starts, and finally full user
                // info is fetched and discarded.
                javaScriptRepository
                        .getLoginToken()
                        .onErrorReturnItem("")
                        .doOnSuccess(token -> {
                            state.setLoginToken(token);
                        })
                        .doOnSuccess(token -> {
                            // The flag is cleared before the check runs, so only the first token
                            // callback after registration takes this branch.
                            if (isAfterRegistrationComplete) {
                                isAfterRegistrationComplete = false;

                                //Perform Geo comply check once after registration
                                if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                                        && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()) {
                                    // Reads the token from state, which the previous step has just
                                    // set.
                                    velveTecService.setLoggedInToken(state.getLoginToken());
                                    velveTecService.startGeoLocationSequence(context, false, "SessionStart");
                                    // Opens the loading screen here only if the registration
                                    // callback did not already open it.
                                    if (!isFindingYourLocationOpenedInOnRegisterCompleted && state.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecLoadingEnabled())
                                        FindingYourLocationActivity.openActivity(context);
                                    // Resets the flag so that a later registration starts from a
                                    // clean state.
                                    isFindingYourLocationOpenedInOnRegisterCompleted = false;
                                }

                            }
                        })
                        .flatMap(accessToken -> javaScriptRepository.getJwtToken())
                        .doOnSuccess(jwtToken -> {
                            state.setJwtToken(jwtToken);
                        })
                        .flatMap(jwtToken -> {
                            // Runs on every token callback, not only after registration. Both
                            // state setters have run by this point.
                            SessionTimerUtils.saveTimeOfLogin(context, jwtToken);

                            performPostRegistrationOperation();

                            return userModel.getFullUserInfo();
                        })
                        .subscribe();
                break;
            }
            case Callbacks.OnRealityCheckDialogOpened:
                showHeaderObservable.onNext(false);
                break;
            case Callbacks.OnRealityCheckDialogClosed:
                showHeaderObservable.onNext(true);
                break;
            // Each failure type has its own outcome. Two are only logged, and missing credentials
            // opens a plain login screen. Anything else opens it with the error as a
            // LoginException (others are wrapped with their message).
            case Callbacks.OnLoginPageOpened: {
                loginModel
                        .autologin(context)
                        .doOnError(throwable -> {
                            if (throwable instanceof SecondStepAuthorizationApiException) {
                                Log.d(JavaScriptApi.this.getClass().getSimpleName(), "Start SMS verification");
                            } else if (throwable instanceof PlayerBlockedException) {
                                Log.d(JavaScriptApi.this.getClass().getSimpleName(), "Player Blocked");
                            } else if (throwable instanceof NoSavedCredentialsException) {
                                loginModel.openLoginScreen(context);
                            } else {
                                loginModel.openLoginScreen(context, throwable instanceof LoginException ? (LoginException) throwable : new LoginException(throwable.getMessage()));
                            }
                        })
                        .subscribe();
                break;
            }

            case Callbacks.OnReceivedLogout: {
                Log.d(getClass().getSimpleName(), "OnReceivedLogout callback received");
                // `state` and `autologin` are touched on the UI thread because this method is
                // called from the bridge thread. Unlike the login-page case, missing credentials
                // are only logged here.
                context.runOnUiThread(() -> {
                    // Marks the user as logged out before autologin tries to sign in again.
                    state.setLoggedIn(false);

                    loginModel.autologin(context)
                            .doOnError(throwable -> {
                                if (throwable instanceof SecondStepAuthorizationApiException) {
                                    Log.d(JavaScriptApi.this.getClass().getSimpleName(), "Start SMS verification");
                                } else if (throwable instanceof PlayerBlockedException) {
                                    Log.d(JavaScriptApi.this.getClass().getSimpleName(), "Player Blocked");
                                } else if (throwable instanceof NoSavedCredentialsException) {
                                    Log.d(JavaScriptApi.this.getClass().getSimpleName(), "Autologin canceled: No saved credentials");
                                } else {
                                    loginModel.openLoginScreen(context, throwable instanceof LoginException ? (LoginException) throwable : new LoginException(throwable.getMessage()));
                                }
                            })
                            .subscribe();
                });
                break;
            }
            case Callbacks.OnBetPlaced: {
                // Refresh user info 3 seconds after a bet is placed
                Single
                        .timer(3, TimeUnit.SECONDS)
                        .flatMap(aLong -> userModel.getFullUserInfo())
                        .subscribe();
                break;
            }
            case Callbacks.OnRegistrationComplete: {
                // The cast assumes `data` was parsed as a Double, which Gson produces for a JSON
                // number in an Object field. For example, 12345.0 becomes 12345. Any other type
                // throws `ClassCastException`.
                int customerId = ((Double) message.data).intValue();
                analyticService.trackRegistration(context, String.valueOf(customerId));
                // Consumed and cleared by the next `OnLoginTokenReady` callback.
                isAfterRegistrationComplete = true;

                //Show FindingYourLocation activity after registration
                if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                        && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()
                        && state.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecLoadingEnabled()) {
                    // Tells the token callback that the loading screen is already showing. All
                    // three config flags must be true to reach this line.
                    isFindingYourLocationOpenedInOnRegisterCompleted = true;
                    FindingYourLocationActivity.openActivity(context);
                }

                break;
            }
            case Callbacks.OnRealityCheckLogout: {
                // The logout result is ignored; subscribing is what starts it.
                loginModel.logout(context).subscribe();
                break;
            }

        }
    }

    /**
     * Called on every login-token callback. It passes true as the second argument, while the
     * registration branch passes false, so right after registration both calls run, first with
     * false and then with true.
     */
    private void performPostRegistrationOperation() {
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()) {
            velveTecService.startGeoLocationSequence(context, true, "SessionStart");
        }
    }

    @JavascriptInterface
    public void onBetslipBetCountChanged(String betCount) {
        Log.d(getClass().getSimpleName(), "onBetslipBetCountChanged callback received: " + betCount);
        // Expects an integer string. `"3"` emits 3, while `""` or `"2.5"` throws
        // `NumberFormatException` on the bridge thread.
        betslipCountObservable.onNext(Integer.parseInt(betCount));
    }

    @JavascriptInterface
    public void onJackpotReceived(String data) {
        // Gson returns null for an empty input, hence the null check. Only jackpots that the
        // response marks as won by the current user are forwarded to `jackpotSubject`.
        JackpotResponse jackpotResponse = gson.fromJson(data, JackpotResponse.class);
        if (jackpotResponse != null && jackpotResponse.isWonByMe()) {
            jackpotSubject.send(jackpotResponse.getJackpot());
        }
    }
}
