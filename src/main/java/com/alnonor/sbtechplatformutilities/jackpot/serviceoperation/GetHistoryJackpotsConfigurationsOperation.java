/*
 * Loads the current user's won jackpots from the jackpot endpoint, with the operator name taken
 * from the inherited configuration. The call runs on the IO scheduler and is observed on the main
 * thread. Any failure is replaced by an empty list, so callers cannot tell a failed request from a
 * user with no wins.
 */
package com.alnonor.sbtechplatformutilities.jackpot.serviceoperation;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class GetHistoryJackpotsConfigurationsOperation extends BaseFrameworkOperation<List<JackpotHistory>> {

    private String userId;
    private String token;

    /**
     * Token comes first and user ID second, the reverse of the order in the service method's path
     * arguments.
     */
    public GetHistoryJackpotsConfigurationsOperation(String token, String userId) {
        super();
        this.token = token;
        this.userId = userId;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Jackpot;
    }

    @Override
    public Single<List<JackpotHistory>> execute() {
        // The header value is the constant prefix joined to the raw token; a null token would be
        // sent as the text null after the prefix.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getJackpotEndpoint())
                .getJackpotService().getHistoryJackpotsConfigurations(Constants.AUTHORIZATION_TOKEN_PREFIX + token,
                        configuration.getOperatorName(), userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(throwable -> Single.just(Collections.<JackpotHistory>emptyList()));
    }
}
