/*
 * Retrofit calls for jackpot wins. One lists the jackpots won by a user. The other reports which
 * jackpot notifications were received. Both paths start with the operator name and then the user
 * ID, and both take the full Authorization header value.
 */
package com.alnonor.sbtechplatformutilities.jackpot;

import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JackpotService {

    @GET("{OperatorName}/jackpot/v0/active/wonjackpot/{UserID}")
    Single<List<JackpotHistory>> getHistoryJackpotsConfigurations(@Header("Authorization") String token,
                                                                  @Path("OperatorName") String operatorName,
                                                                  @Path("UserID") String userId);

    /**
     * Retrofit expands the list into one JackpotIDs query pair per element, for example ids a and
     * b give JackpotIDs=a&JackpotIDs=b.
     */
    @POST("{OperatorName}/jackpot/v0/markJackpotNotificationRecieved/{UserID}")
    Single<ResponseBody> markJackpotReceived(@Header("Authorization") String token,
                                     @Path("OperatorName") String operatorName,
                                     @Path("UserID") String userId,
                                     @Query("JackpotIDs") List<String> jackpotIds);
}
