/*
 * Supplies balance strings and wallet-driven visibility flags, read from the injected shared State
 * and CMS configuration. While resumed it polls every three seconds and, when the user is logged
 * in, asks UserModel to refresh the full user info. The poll starts in onResume and is disposed in
 * onStop, so the instance must be registered as a lifecycle observer. All balance getters format
 * through getFormattedBalance with the user's currency format and code.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.cms.WalletType;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.BalanceFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BalanceViewModel extends BaseViewModel {

    /**
     * Poll period; the first tick fires at once because the initial delay is 0.
     */
    private static final int BALANCE_UPDATE_INTERVAL_SEC = 3;

    @Inject State state;
    @Inject UserModel userModel;
    @Inject AppConfigModel appConfigModel;

    private Disposable balanceScheduler;

    public BalanceViewModel(@NonNull Application application) {
        super(application);
        // Fills the @Inject fields through the application component; they are null until this
        // runs.
        MainApplication.getComponent().inject(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Disposing first stops a repeated onResume from leaving two polls running.
        if (balanceScheduler != null) {
            balanceScheduler.dispose();
        }
        balanceScheduler =
                Observable.interval(0, BALANCE_UPDATE_INTERVAL_SEC, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> state.isLoggedIn())
                        .filter(isLoggedIn -> isLoggedIn)
                        .doOnEach(notification -> userModel.getFullUserInfo().subscribe())
                        .retry()
                        .subscribe();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (balanceScheduler != null) {
            balanceScheduler.dispose();
        }
    }

    public State getState() {
        return state;
    }

    public Endpoint getDepositEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getDeposit();
    }

    public Endpoint getTransferMoneyEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getTransferMoney();
    }

    public Endpoint getFreeSpinsEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getFreeSpins();
    }

    /**
     * Casino balances show for dual and singleWithRingFence wallets, while the transfer button
     * below shows only for dual.
     */
    public boolean isShowCasinoBalance() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.dual || appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.singleWithRingFence;
    }

    public boolean isShowTransferButton() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.dual;
    }

    public boolean isShowFreeBets() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowFreeBets();
    }

    public boolean isShowFreeSpins() {
        // Also requires a non-null free-spins count, so the flag is false when the user info
        // carries none.
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowFreeSpins() && state.getUserInfo().getFreeSpinsCount() != null;
    }

    public WalletType getWalletType() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType();
    }

    public String getTotalBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getTotal());
    }

    public String getSportsRealBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getSportsReal());
    }

    public String getSportsBonusBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getSportsBonus());
    }

    public String getCasinoRealBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getCasinoReal());
    }

    public String getCasinoBonusBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getCasinoBonus());
    }

    private String getFormattedBalance(BigDecimal balance) {
        return BalanceFormatter.getFullBalance(balance, state.getUserInfo().getCurrencyFormat(), state.getUserInfo().getCurrencyCode());
    }
}
