/*
 * View model behind the user account menu. It reads CMS and app config to supply endpoints, menu
 * items and feature flags, and reads the current user from the shared State for the menu title,
 * subtitle, balance and free-spins check. It also wraps FeedbackService for the unread-message
 * count and the message center. Dependencies are injected in the constructor, onCreate starts a
 * full user-info request held in disposables, and performLogout turns every logout failure into a
 * UserLogoutException.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.BalanceFormatter;
import com.alnonor.android.services.translations.TranslationService;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class UserViewModel extends BaseViewModel {

    @Inject
    UserModel userModel;
    @Inject
    FeedbackService feedbackService;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;
    @Inject
    LoginModel loginModel;
    @Inject
    TranslationService translationService;
    /**
     * Created in onCreate, where it receives the user-info subscription, so that onCleared can
     * dispose of it.
     */
    private CompositeDisposable disposables;

    public UserViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        disposables = new CompositeDisposable();
        // subscribe() is called with no callbacks, so the emitted value is discarded here; the
        // menu getters read user data from state instead.
        disposables.add(userModel.getFullUserInfo()
                .subscribe());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Wraps the app-config homepage in a new Endpoint with an empty string as the second argument,
     * whereas the other endpoint getters return the CMS objects as they are.
     */
    public Endpoint getHomepage() {
        return new Endpoint(appConfigModel.getAppConfig().getHomepage(), "");
    }

    public Endpoint getDepositEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getDeposit();
    }

    public Endpoint getTransferMoneyEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getTransferMoney();
    }

    public Endpoint getOpenBetsEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getOpenBetsPagePath();
    }


    public Endpoint getBonusEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getBonus();
    }

    public Endpoint getInboxEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getInbox();
    }

    public Endpoint getFreeSpinsEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getFreeSpins();
    }

    public List<AccountMenu.AbstractItem> getAccountMenuConfiguration() {
        return appConfigModel.getCmsConfig().getAccountMenuConfiguration();
    }

    public UserInfo getUserInfo() {
        return state.getUserInfo();
    }

    public boolean isShowInbox() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowInbox();
    }

    public boolean isShowFeedback() {
        return feedbackService.isFeedbackProviderExist() &&
                appConfigModel.getCmsConfig().getGlobalUIConfiguration().isApptentiveFeedbackFeatureEnabled();
    }

    public int getUnreadMessagesCount() {
        return feedbackService.getUnreadMessagesCount();
    }

    public void openMessageCenter(Context context) {
        feedbackService.openMessageCenter(context);
    }

    public boolean isShowFreeBets() {
        return appConfigModel
                .getCmsConfig()
                .getGlobalUIConfiguration()
                .isShowFreeBets();
    }

    /**
     * The free-spins count is boxed, so the null test has to come before the > 0 comparison
     * unboxes it, and && stops at a null count. For example, with the flag on, a count of 3 gives
     * true, while 0 or null gives false.
     */
    public boolean isShowFreeSpins() {
        return appConfigModel
                .getCmsConfig()
                .getGlobalUIConfiguration()
                .isShowFreeSpins()
                && (state.getUserInfo().getFreeSpinsCount() != null)
                && (getUserInfo().getFreeSpinsCount() > 0);
    }

    /**
     * Passes the balance total together with the user's currency format and currency code to
     * BalanceFormatter. The user info and its balance must already be present in state.
     */
    public String getTotalBalance() {
        return BalanceFormatter.getFullBalance(state.getUserInfo().getUserBalance().getTotal(),
                state.getUserInfo().getCurrencyFormat(),
                state.getUserInfo().getCurrencyCode());
    }

    public String getUserMenuTitle() {
        String title = "";
        // Picks the title from the user info according to the CMS title type: fullName gives the
        // user name, username gives the login name, and userId gives the id. Any other enum value
        // gives an empty string.
        switch (appConfigModel.getCmsConfig().getGlobalUIConfiguration().getUserMenuTitleType()) {
            case fullName:
                title = state.getUserInfo().getUserName();
                break;
            case username:
                title = state.getUserInfo().getLoginName();
                break;
            case userId:
                title = state.getUserInfo().getUserId();
                break;
            default:
                title = "";
        }
        return title;
    }

    public String getUserMenuSubtitle() {
        String title = "";
        // Uses the same mapping as the title but is driven by the subtitle type, so the two lines
        // can show different fields of the same user.
        switch (appConfigModel.getCmsConfig().getGlobalUIConfiguration().getUserMenuSubtitleType()) {
            case fullName:
                title = state.getUserInfo().getUserName();
                break;
            case username:
                title = state.getUserInfo().getLoginName();
                break;
            case userId:
                title = state.getUserInfo().getUserId();
                break;
            default:
                title = "";
        }
        return title;
    }

    public Single<Object> performLogout() {
        // When no user is logged in, this succeeds at once with a placeholder object and
        // loginModel.logout is not called.
        if (!state.isLoggedIn()) return Single.just(new Object());

        // Every logout error is re-emitted as a UserLogoutException. A TimeoutException gets the
        // translated connection-timeout text, while any other error keeps its own message, which
        // may be null.
        return loginModel.logout(getApplication()).onErrorResumeNext(error -> {
            if (error instanceof TimeoutException) {
                return Single.error(new UserLogoutException(translationService.getString("loginScreen_connectionTimeOutError")));
            } else {
                return Single.error(new UserLogoutException(error.getMessage()));
            }
        });
    }
}
