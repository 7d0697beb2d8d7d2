/*
 * Tells the jackpot service that notifications for the given jackpot IDs were received for a user,
 * on the IO scheduler. The result is observed on the main thread. Unlike the other operations,
 * this one has no error fallback, so failures reach the subscriber's onError. On success the raw
 * response body is passed on unread.
 */
package com.alnonor.sbtechplatformutilities.jackpot.serviceoperation;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class MarkJackpotReceivedOperation extends BaseFrameworkOperation<ResponseBody> {

    private String userId;
    private String token;
    private List<String> jackpotIds;

    /**
     * The jackpot ID list is stored by reference and read only when execute builds the query, so
     * later changes to it affect the request.
     */
    public MarkJackpotReceivedOperation(String token, String userId, List<String> jackpotIds) {
        super();
        this.token = token;
        this.userId = userId;
        this.jackpotIds = jackpotIds;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Jackpot;
    }

    @Override
    public Single<ResponseBody> execute() {
        return RetrofitInitializer.initialize(configuration.getEnvironment().getJackpotEndpoint())
                .getJackpotService().markJackpotReceived(Constants.AUTHORIZATION_TOKEN_PREFIX + token,
                        configuration.getOperatorName(), userId, jackpotIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
