/*
 * Turns the results of the login providers into a logged-in session and keeps the shared State,
 * web layer, geolocation and analytics in step with it. Each public login method picks the first
 * provider of the matching type from supportedLoginProviders, or builds one itself for SMS, and
 * runs that provider's Single through two shared transformers. handleErrorResponse clears session
 * flags, maps failures to LoginException subtypes and may open follow-up screens.
 * handleSuccessResponse then applies the configured delay, moves to the main thread, stores the
 * JWT, loads extra user and jackpot data and tracks the login. Logout and autologin read and reset
 * the same State those transformers write.
 */
package com.alnonor.android.model.login;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.FingerprintException;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.CaptchaRequiredException;
import com.alnonor.android.api.errors.login.CodeExpiredException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.errors.login.RestrictedLegalException;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.jackpot.JackpotModel;
import com.alnonor.android.services.SessionTimerUtils;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.subjects.JackpotsHistorySubject;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.PlayMarketUtils;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationActivity;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.ConnectionException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class LoginModel {

    /**
     * Order matters: each login method uses the first provider of the matching type, and autologin
     * uses the first one that returns saved credentials.
     */
    private List<LoginProvider> supportedLoginProviders = new ArrayList<>();
    AjaxRepository ajaxRepository;
    FingerprintService fingerprintService;
    JavaScriptRepository javaScriptRepository;
    UserModel userModel;
    AnalyticService analyticService;
    State state;
    AppConfigModel appConfigModel;
    private JackpotModel jackpotModel;
    private JackpotsHistorySubject jackpotsHistorySubject;
    VelveTecService velveTecService;
    /**
     * Set to true once the fingerprint dialog approves, and back to false when that login ends
     * with either a result or an error, so the UI can show progress.
     */
    private MutableLiveData<Boolean> isFingerPrintLoginInProgress = new MutableLiveData<>();
    private TranslationService translationService;

    public LoginModel(AjaxRepository ajaxRepository,
                      FingerprintService fingerprintService,
                      JavaScriptRepository javaScriptRepository,
                      UserModel userModel,
                      AnalyticService analyticService,
                      State state,
                      AppConfigModel appConfigModel,
                      JackpotModel jackpotModel,
                      JackpotsHistorySubject jackpotsHistorySubject,
                      VelveTecService velveTecService,
                      TranslationService translationService) {

        MainApplication.getComponent().inject(this);
        this.ajaxRepository = ajaxRepository;
        this.fingerprintService = fingerprintService;
        this.javaScriptRepository = javaScriptRepository;
        this.userModel = userModel;
        this.analyticService = analyticService;
        this.state = state;
        this.appConfigModel = appConfigModel;
        this.jackpotModel = jackpotModel;
        this.jackpotsHistorySubject = jackpotsHistorySubject;
        this.velveTecService = velveTecService;
        this.translationService = translationService;
        // The fingerprint service is initialised when the model is built, before any autologin can
        // ask whether fingerprint is available.
        fingerprintService.init();
    }

    /**
     * Only a PasswordLoginProvider is used. The request passes through error mapping first and
     * success handling second, so errors raised while loading extra user or jackpot data reach the
     * caller without being mapped.
     */
    public Single<UserInfo> loginWithCredentials(Context context, LoginData loginData) {
        for (LoginProvider provider : supportedLoginProviders) {
            if (provider instanceof PasswordLoginProvider) {
                return provider.login(new PasswordLoginProvider.Credentials(loginData))
                        .compose(handleErrorResponse(context, loginData))
                        .compose(handleSuccessResponse(context))
                        .doOnEvent((userInfo, throwable) -> {
                            // Credentials are saved after a full success and also when a second
                            // authentication step is needed, so that later flow can reuse them.
                            // handleErrorResponse passes SecondStepAuthorizationApiException
                            // through unchanged, while every other error reaches here already
                            // turned into a LoginException, so those are not saved.
                            if (userInfo != null || throwable instanceof SecondStepAuthorizationApiException) {
                                provider.saveCredentials(new PasswordLoginProvider.Credentials(loginData));
                            }
                        });
            }
        }
        // Returned when no PasswordLoginProvider is registered, including when the list is empty.
        return Single.error(new Throwable("Login with credentials not supported"));
    }

    public Single<UserInfo> loginWithNemId(Context context, String message, String challenge) {
        for (LoginProvider provider : supportedLoginProviders) {
            if (provider instanceof NemIdLoginProvider) {
                // NemID has no LoginData, so a second-step screen opened from this flow gets null;
                // this provider also never saves anything.
                return provider.login(new NemIdLoginProvider.Credentials(message, challenge))
                        .compose(handleErrorResponse(context, null))
                        .compose(handleSuccessResponse(context));
            }
        }
        return Single.error(new Throwable("NEM ID login not supported"));
    }

    public Single<SwedenIdTokenResponse> getTokenForSwedishBankID(String pnumber) {
        for (LoginProvider provider : supportedLoginProviders) {
            if (provider instanceof SwedishIdLoginProvider) {
                // Only this call translates its errors with getDetailedApiLoginError; it skips
                // handleErrorResponse, so a failed token request leaves State untouched.
                return ((SwedishIdLoginProvider) provider).getTokenForSwedishBankID(pnumber)
                        .onErrorResumeNext(e -> Single.error(getDetailedApiLoginError((LoginApiException) e)));
            }
        }
        return Single.error(new Throwable("Sweden ID login not supported"));
    }

    public Single<UserInfo> loginWithSwedishId(Context context, String bankIdToken) {
        for (LoginProvider provider : supportedLoginProviders) {
            if (provider instanceof SwedishIdLoginProvider) {
                return provider.login(new SwedishIdLoginProvider.Credentials(bankIdToken))
                        .compose(handleErrorResponse(context, null))
                        .compose(handleSuccessResponse(context))
                        .doOnSuccess(userInfo -> provider.saveCredentials(new SwedishIdLoginProvider.Credentials(bankIdToken)));
            }
        }
        return Single.error(new Throwable("Sweden ID login not supported"));
    }

    public Single<UserInfo> loginWithSms(Context context, String base64Value, String uuid) {
        // A fresh SmsLoginProvider is made on each call, so SMS login works whether or not one is
        // in supportedLoginProviders.
        return new SmsLoginProvider().login(base64Value, uuid)
                .compose(handleErrorResponse(context, null))
                .compose(handleSuccessResponse(context));
    }

    public Single<Object> logout(Context context) {
        // Local state is cleared only after the server logout succeeds; if that request fails,
        // tokens and the logged-in flag stay as they were.
        return ajaxRepository.logoutAjax(state.getJwtToken())
                .doOnSuccess(o -> {
                    for (LoginProvider provider : supportedLoginProviders) {
                        // Each provider's logout is subscribed and left to run, and its result is
                        // not waited for or checked.
                        provider.logout().subscribe();
                    }
                })
                .doOnSuccess(o -> state.setSessionToken(null))
                .doOnSuccess(o -> state.setLoginToken(null))
                .doOnSuccess(o -> state.setJwtToken(""))
                .doOnSuccess(o -> state.setLoggedIn(false))
                .doOnSuccess(o -> stopGeoLocationSequence())
                .doOnSuccess(o -> javaScriptRepository.updateWebAfterLogout());
    }

    /**
     * Geolocation is stopped only when the CMS config requires location services and a service was
     * supplied; a null velveTecService is tolerated here.
     */
    private void stopGeoLocationSequence() {
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                && velveTecService != null) {
            velveTecService.stopGeoLocationSequence();
        }
    }

    public boolean isFingerprintAvailable() {
        return fingerprintService.isFingerprintAvailable();
    }

    public Single<UserInfo> autologin(AppCompatActivity activity) {
        // An existing session short-circuits everything and returns the cached user info without a
        // network call.
        if (state.isLoggedIn()) {
            return Single.just(state.getUserInfo());
        }
        // Autologin goes ahead if either flag is on. With fingerprint on and remember-me off,
        // saved credentials are still looked up below.
        if (!isFingerPrintEnabled(activity) && !isRememberMeEnabled(activity)) {
            stopGeoLocationSequence();
            return Single.error(new NoSavedCredentialsException());
        }
        for (LoginProvider provider : supportedLoginProviders) {
            LoginCredentials credentials = provider.getSavedCredentials();
            // Providers that return null, such as NemID, are skipped, and the first provider with
            // saved credentials decides the path.
            if (credentials != null) {
                if (fingerprintService.isFingerprintAvailable() && isFingerPrintEnabled(activity)) {
                    // The dialog's false results are filtered out. If it completes without a true,
                    // singleOrError fails with NoSuchElementException, which handleErrorResponse
                    // turns into a Single that never emits, so a cancelled fingerprint neither
                    // logs in nor shows an error.
                    return fingerprintService.showFingerprintDialog(activity, credentials.getAccountName())
                            .filter(aBoolean -> aBoolean)
                            .doOnNext(aBoolean -> isFingerPrintLoginInProgress.setValue(true))
                            .flatMapSingle(aBoolean -> provider.login(credentials))
                            .singleOrError()
                            .compose(handleErrorResponse(activity, credentials.getLoginData()))
                            .compose(handleSuccessResponse(activity))
                            .doOnEvent((userInfo, e) -> isFingerPrintLoginInProgress.setValue(false));

                } else {
                    // Without a usable fingerprint, the saved credentials are sent straight to the
                    // provider with no user prompt.
                    return provider.login(credentials)
                            .compose(handleErrorResponse(activity, credentials.getLoginData()))
                            .compose(handleSuccessResponse(activity));
                }
            }
        }
        return Single.error(new NoSavedCredentialsException());
    }

    public MutableLiveData<Boolean> isFingerPrintLoginInProgress() {
        return isFingerPrintLoginInProgress;
    }

    public void openLoginScreen(AppCompatActivity activity) {
        openLoginScreen(activity, null);
    }

    public void openLoginScreen(AppCompatActivity activity, LoginException exception) {
        LoginActivity.openLoginActivity(activity, exception);
    }

    /* SETTERS AND GETTERS */

    public List<LoginProvider> getSupportedLoginProviders() {
        return supportedLoginProviders;
    }

    /**
     * Replaces the list reference itself; later changes made to the passed list are seen by every
     * login method.
     */
    public void setSupportedLoginProviders(List<LoginProvider> loginProviders) {
        this.supportedLoginProviders = loginProviders;
    }

    public boolean isRememberMeEnabled(Context context) {
        return StorageService.isRememberMeEnabled(context);
    }

    public void setRememberMeEnabled(Context context, boolean rememberMe) {
        StorageService.setRememberMeEnabled(context, rememberMe);
    }

    public boolean isFingerPrintEnabled(Context context) {
        return StorageService.isFingerprintEnabled(context);
    }

    public void setFingerPrintEnabled(Context context, boolean enabled) {
        StorageService.setFingerprintEnabled(context, enabled);
    }

    public void openAppFor2StepLogin(Context context, String packageId, Intent intentToOpen) {
        // If the helper app is installed the given intent is started; otherwise its store page is
        // opened so the user can install it.
        if (PlayMarketUtils.isAppInstalled(context, packageId)) {
            context.startActivity(intentToOpen);
        } else {
            PlayMarketUtils.openPlayMarket(context, packageId);
        }
    }

    /* HELPERS */
    private SingleTransformer<UserInfo, UserInfo> handleErrorResponse(Context context, LoginData loginData) {
        // The three doOnError side effects run in order before any mapping, so every failure first
        // marks the user as logged out and stops geolocation. Then one branch maps the error, and
        // a second stage reacts to PlayerBlockedException. The branches that open screens cast
        // context to Activity, so callers must pass an Activity.
        return single -> single
                .doOnError(throwable -> state.setLoggedIn(false))
                .doOnError(throwable -> {
                    // A captcha error keeps the session token; every other error clears it.
                    if (!(throwable instanceof CaptchaApiException)) {
                        state.setSessionToken(null);
                    }
                })
                .doOnError(throwable -> stopGeoLocationSequence())
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof RestrictedLegalException) {
                        // A restricted-legal error is not final: a two-step login with the error's
                        // token is tried, and its result replaces the failed login. Only a terms
                        // decline there also clears the login token and the flag.
                        return new TwoStepLoginProvider().login(context, ((RestrictedLegalException) throwable).getToken())
                                .doOnError(throwable1 -> {
                                    if (throwable1 instanceof TermsAndConditionDeclineException) {
                                        state.setLoginToken(null);
                                        state.setLoggedIn(false);
                                    }
                                });
                    } else if (throwable instanceof SecondStepAuthorizationApiException) {
                        // Opens the two-factor screen with the first-step token and the original
                        // LoginData, which is null for NemID, BankID and SMS. The original error
                        // is still emitted so the caller's flow stops.
                        TwoFactorVerificationActivity.openActivity((Activity) context, ((SecondStepAuthorizationApiException) throwable).getAuthType(),
                                ((SecondStepAuthorizationApiException) throwable).getFirstStepToken(),
                                false, loginData);
                        return Single.error(throwable);
                    } else if (throwable instanceof TimeoutException) {
                        return Single.error(new TimeoutException(translationService.getString("loginScreen_connectionTimeOutError")));
                    } else if (throwable instanceof LoginApiException) {
                        // API errors go through getDetailedApiLoginError. A PLAYER_BLOCKED message
                        // comes back from it as PlayerBlockedException and is caught by the second
                        // stage below.
                        return Single.error(getDetailedApiLoginError((LoginApiException) throwable));
                    } else if (throwable instanceof HttpException) {
                        return Single.error(new LoginException(translationService.getString("loginScreen_unexpectedLoginError")));
                    } else if (throwable instanceof LoginException) {
                        LoginException loginException = ((LoginException) throwable);
                        // A LoginException that asks for captcha, ZIP or SSN reopens the login
                        // screen carrying that exception, so the extra fields can be shown. It is
                        // still emitted as an error.
                        if (loginException.isShowCaptcha() || loginException.isShowZip() || loginException.isShowSsn()) {
                            LoginActivity.openLoginActivity((Activity) context, loginException);
                        }
                        return Single.error(throwable);
                    } else if (throwable instanceof FingerprintException) {
                        return Single.error(new LoginException(throwable.getMessage()));
                    } else if (throwable instanceof NoSuchElementException) {
                        // Reached when the fingerprint dialog ends without approval; the returned
                        // Single never signals, so no error message appears.
                        return Single.never();
                    }
                    // Any other error type becomes a LoginException with the generic translated
                    // text, so callers only need to handle LoginException subtypes.
                    return Single.error(new LoginException(translationService.getString("loginScreen_unexpectedLoginError")));
                })
                .onErrorResumeNext(throwable -> {
                    // A blocked player is sent to the SMS two-factor screen with an empty token
                    // and the blocked flag set, and the error still goes on to the caller.
                    if (throwable instanceof PlayerBlockedException) {
                        TwoFactorVerificationActivity.openActivity((Activity) context,
                                AuthType.SMS, "", true, null);
                    }
                    return Single.error(throwable);
                });
    }

    private SingleTransformer<UserInfo, UserInfo> handleSuccessResponse(Context context) {
        // The delay is read from AppConfig when compose is called, not at subscription. For
        // example, with a delay of 2 the result is held 2 seconds after the response, then
        // observed on the main thread. After the State and web updates, two flatMaps replace the
        // user info with the enriched version and wait for jackpot history, and a failure in
        // either fails the whole login. Analytics is tracked last, with the balance of the
        // enriched user info.
        return single -> single
                .delay(appConfigModel.getAppConfig().getLoginRequestDelay(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(userInfo -> {
                    // Geolocation starts only when location services are required and the
                    // VelveTec check is enabled.
                    if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()
                            && appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecCheckEnabled()) {
                        // Geolocation gets the loading flag, the current login token and the user
                        // id before the sequence is started, so those values must be set first.
                        velveTecService.setVelveTecLoadingEnabled(
                                appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isVelveTecLoadingEnabled());
                        velveTecService.setLoggedInToken(state.getLoginToken());
                        velveTecService.setUserId(userInfo.getUserId());
                        velveTecService.startGeoLocationSequence(context, true, "SessionStart");
                    }
                })
                .doOnSuccess(userInfo -> SessionTimerUtils.saveTimeOfLogin(context, userInfo.getJwtToken()))
                .doOnSuccess(userInfo -> state.setJwtToken(userInfo.getJwtToken()))
                .doOnSuccess(userInfo -> state.setSessionToken(null))
                .doOnSuccess(userInfo -> javaScriptRepository.updateWebAfterLogin(userInfo.getRawUserInfo(),
                        state.getLoginToken(), appConfigModel.getAppConfig().getUserInfoMapper()))
                .flatMap(userInfo -> userModel.getAdditionalUserInfo(userInfo))
                .flatMap(userInfo -> jackpotModel.getJackpotsHistory(userInfo.getUserId())
                        .doOnSuccess(jackpotsHistory -> {
                            // A null history is not sent, but the map below still passes the user
                            // info on, so login goes ahead without jackpot data.
                            if (jackpotsHistory != null) {
                                jackpotsHistorySubject.send(jackpotsHistory);
                            }
                        })
                        .map(jackpotsHistory -> userInfo))
                .doOnSuccess(userInfo -> analyticService.trackLogin(context,
                        new AnalyticUserInfo(
                                userInfo.getUserId(),
                                userInfo.getFirstName(),
                                userInfo.getEmail(),
                                userInfo.getUserBalance().getTotal(),
                                userInfo.getUserBalance().getSportsReal(),
                                userInfo.getUserBalance().getSportsBonus(),
                                userInfo.getUserBalance().getCasinoReal(),
                                userInfo.getUserBalance().getCasinoBonus(),
                                userInfo.getFreeBetsCount()
                        )));
    }


    /**
     * Turns an API error into the LoginException the screens show, using translated texts. Message
     * keywords are found with contains, and the first matching branch wins.
     */
    private LoginException getDetailedApiLoginError(LoginApiException apiException) {
        if (apiException instanceof CaptchaApiException) {

            String message;
            // For example, required types ["captchaValue"] give the captcha-required text, while
            // ["captchaValue", "zip"] give the enter-additional-info text. The same one-element
            // rule chooses between the two INVALID_CAPTCHA texts.
            if (apiException.getMessage().contains("ALL_FIELDS_SHOULD_BE_COMPLETED")) {
                if (apiException.getRequiredTypes().size() == 1 && apiException.getRequiredTypes().contains("captchaValue")) {
                    message = translationService.getString("loginScreen_captchaIsRequiredErrorText");
                } else {
                    message = translationService.getString("loginError_enterAdditionalInfo");
                }
            } else if (apiException.getMessage().contains("INVALID_CAPTCHA")) {
                if (apiException.getRequiredTypes().size() == 1 && apiException.getRequiredTypes().contains("captchaValue")) {
                    message = translationService.getString("loginScreen_captchaIsWrongErrorText");
                } else {
                    message = translationService.getString("login_Error_wrongAdditionalInfo");
                }
            } else {
                message = translationService.getString("login_Error_wrongAdditionalInfo");
            }
            // Every captcha error returns a CaptchaRequiredException that carries the required
            // types and the captcha image, whichever text was chosen.
            CaptchaRequiredException captchaRequiredException = new CaptchaRequiredException(message, apiException.getRequiredTypes());
            captchaRequiredException.setCaptchaImage(apiException.getCaptchaImage());
            return captchaRequiredException;
        } else if (apiException instanceof ConnectionException) {
            // Connection failures share the timeout text used for TimeoutException in
            // handleErrorResponse.
            return new LoginException(translationService.getString("loginScreen_connectionTimeOutError"));
        } else {
            String apiMessage = apiException.getMessage();
            // A null or empty API message skips keyword matching and gives the generic error.
            if (apiMessage != null && !apiMessage.isEmpty()) {
                // ZIP_EMPTY and SSN_EMPTY are reported as wrong credentials and all three get the
                // INVALID_CREDENTIALS code. The captcha image is attached only when the API asks
                // for a captcha.
                if (apiMessage.contains("INVALID_CREDENTIALS")
                        || apiException.getMessage().contains("ZIP_EMPTY")
                        || apiException.getMessage().contains("SSN_EMPTY")) {

                    LoginException e = new LoginException(
                            translationService.getString("loginScreen_wrongUsernameLoginError"),
                            apiException.getRequiredTypes());
                    if (apiException.isShowCaptcha()) {
                        e.setCaptchaImage(apiException.getCaptchaImage());
                    }
                    e.setCode("INVALID_CREDENTIALS");
                    return e;
                } else if (apiMessage.contains("INTERNAL_AUTHORIZATION_ERROR")) {

                    return new LoginException(
                            translationService.getString("loginError_sessionOccupied"));

                } else if (apiMessage.contains("COUNTRY_IS_NOT_RECOGNIZED")) {

                    // This check comes before RESTRICTED_COUNTRY, so a message holding both
                    // keywords gets the fixed "Unknown" country.
                    return new LoginException(
                            translationService.getString("loginScreen_restrictedCountryLoginError", "Unknown"));

                } else if (apiMessage.contains("RESTRICTED_COUNTRY")) {

                    // The country is the text after the last colon. For example,
                    // "RESTRICTED_COUNTRY:SE" gives "SE", while a message with no colon gives
                    // lastIndexOf -1, so substring(0) returns the whole message.
                    String country = apiMessage.substring(apiMessage.lastIndexOf(':') + 1);
                    return new LoginException(
                            translationService.getString("loginScreen_restrictedCountryLoginError", country));

                } else if (apiMessage.contains("PLAYER_TERMINATED")) {

                    return new LoginException(
                            translationService.getString("loginError_frozen"));
                } else if (apiMessage.contains("RESTRICTED_ACCOUNT")) {

                    return new LoginException(
                            translationService.getString("loginError_frozen"));
                } else if (apiMessage.contains("LOGIN_IS_NOT_ALLOWED")) {

                    return new LoginException(
                            translationService.getString("loginError_frozen"));

                } else if (apiMessage.contains("TOO_MANY_ATTEMPTS_TRY_LATER")) {

                    return new LoginException(
                            translationService.getString("loginScreen_tooManyLoginAttemptsError"));

                } else if (apiMessage.contains("PLAYER_BLOCKED")) {

                    // Returned without a message because handleErrorResponse reacts to this type
                    // by opening the SMS two-factor screen.
                    return new PlayerBlockedException();

                } else if (apiMessage.contains("CODE_EXPIRED")) {

                    return new CodeExpiredException();

                } else if (apiMessage.contains("CODE_NOT_VALID")) {

                    return new LoginException(
                            translationService.getString("twoFactorVerificationScreen_wrongCodeErrorText"));

                } else if (apiMessage.contains("PASSWORD_CHANGE_REQUIRED")) {

                    // From here on, the matched keyword is passed to LoginException together with
                    // the translated text. For PASSWORD_CHANGE_REQUIRED an empty string goes in
                    // place of a text.
                    return new LoginException("PASSWORD_CHANGE_REQUIRED", "");

                } else if (apiMessage.contains("PID_INVALID")) {

                    return new LoginException("PID_INVALID",
                            translationService.getString("loginError_swedishBankIdInvalidPNumberText"));

                } else if (apiMessage.contains("INVALID_PARAMETERS")) {

                    return new LoginException("INVALID_PARAMETERS",
                            translationService.getString("loginError_swedishBankIdInvalidCredentialsText"));

                } else if (apiMessage.contains("ALREADY_IN_PROGRESS")) {

                    return new LoginException("ALREADY_IN_PROGRESS",
                            translationService.getString("loginError_swedishBankIdAlreadyInProgressText"));

                }
                // A non-empty message that matches no keyword gets the generic unexpected-error
                // text.
                return new LoginException(translationService.getString("loginScreen_unexpectedLoginError"));
            } else {
                return new LoginException(translationService.getString("loginScreen_unexpectedLoginError"));
            }
        }
    }

}
