/*
 * Builds a full UserInfo through a chain of remote calls: personal details, then balance, inbox
 * counts and open-bet count, each filling in one field of the same object. The finished object is
 * stored in the shared State and emitted on the Android main thread. Both methods return Singles,
 * so each request runs only once a caller subscribes. State must already hold the JWT and login
 * tokens, since they are read while the chain is built and again inside its steps.
 */
package com.alnonor.android.model;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.Inbox;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;
import com.alnonor.sbtechplatformutilities.inboxservice.serviceoperations.GetInboxCountFrameworkOperation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserModel {

    UserRepository userRepository;

    API api;

    JavaScriptRepository javaScriptRepository;

    State state;

    public UserModel(UserRepository userRepository, API api, State state) {
        MainApplication.getComponent().inject(this);
        this.userRepository = userRepository;
        this.api = api;
        this.state = state;
    }

    /**
     * The last observeOn makes both state.setUserInfo and the subscriber's callbacks run on the
     * main thread.
     */
    public Single<UserInfo> getFullUserInfo() {
        // Each step runs only after the previous one succeeds. A failure loading personal details
        // or the balance ends the Single with that error. Inbox and open-bet failures fall back to
        // InboxResponse(0, 0) and 0, so the user info still arrives with zero counts.
        return userRepository.getPersonalDetails(state.getJwtToken())
                .flatMap(userInfo -> userRepository.getUserBalance(
                        state.getJwtToken(), userInfo.getSessionToken(), userInfo.getUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(userInfo::setUserBalance)
                        .map(userBalanceBase -> userInfo))
                .flatMap(userInfo -> api.executeOperation(new GetInboxCountFrameworkOperation(state.getLoginToken(), userInfo.getUserId()))
                        .onErrorResumeNext(throwable -> Single.just(new InboxResponse(0, 0)))
                        .map(inboxResponse -> {
                            // On the fallback path this gives an Inbox with 0 unread and 0 total.
                            userInfo.setInbox(new Inbox(inboxResponse.getUnread(), inboxResponse.getTotal()));
                            return userInfo;
                        }))
                .flatMap(userInfo -> userRepository.getOpenBets(state.getJwtToken())
                        .onErrorResumeNext(throwable -> Single.just(0))
                        .doOnSuccess(userInfo::setOpenBetsCount)
                        .map(integer -> userInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(userInfo -> state.setUserInfo(userInfo));
    }

    /**
     * Runs the same steps as getFullUserInfo but starts from a UserInfo the caller already has, so
     * no personal-details request is made. Here an inbox count failure is not replaced and fails
     * the whole Single; only open bets fall back to 0. The passed object is changed in place and
     * is also what gets emitted.
     */
    public Single<UserInfo> getAdditionalUserInfo(UserInfo userInfo) {
        return Single.just(userInfo)
                .flatMap(ui -> userRepository.getUserBalance(state.getJwtToken(), ui.getSessionToken(), ui.getUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(ui::setUserBalance)
                        .map(userBalanceBase -> ui))
                .flatMap(ui -> api.executeOperation(new GetInboxCountFrameworkOperation(state.getLoginToken(), ui.getUserId()))
                        .map(inboxResponse -> {
                            ui.setInbox(new Inbox(inboxResponse.getUnread(), inboxResponse.getTotal()));
                            return ui;
                        }))
                .flatMap(ui -> userRepository.getOpenBets(state.getJwtToken())
                        .onErrorResumeNext(throwable -> Single.just(0))
                        .doOnSuccess(ui::setOpenBetsCount)
                        .map(integer -> ui))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ui -> state.setUserInfo(ui));
    }
}
