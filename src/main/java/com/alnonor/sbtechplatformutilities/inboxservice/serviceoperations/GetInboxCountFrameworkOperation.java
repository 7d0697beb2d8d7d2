/*
 * Fetches a player's inbox count as a Single. The request runs on the IO scheduler and the result
 * is delivered on the Android main thread. Errors are turned into an InboxResponse built with
 * zeros that carries the error message, so subscribers always receive a value.
 */
package com.alnonor.sbtechplatformutilities.inboxservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetInboxCountFrameworkOperation extends BaseFrameworkOperation<InboxResponse> {

    private String token;
    private String userId;

    public GetInboxCountFrameworkOperation(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Inbox;
    }

    @Override
    public Single<InboxResponse> execute() {
        // The inbox service is reached through the login endpoint's base URL, not a dedicated
        // inbox endpoint.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint())
                .getInboxService()
                .getInboxCount(Constants.AUTHORIZATION_TOKEN_PREFIX + token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // Because onErrorResumeNext comes after observeOn, errors reach it on the main
                    // thread and this fallback is emitted there too.
                    InboxResponse response = new InboxResponse(0, 0);
                    response.setErrorMsg(throwable.getMessage());
                    return Single.just(response);
                });
    }
}
