/*
 * Retrofit call that reads a player's inbox message count, with the player ID placed in the URL
 * path.
 */
package com.alnonor.sbtechplatformutilities.inboxservice;

import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface InboxService {

    @GET("inbox/v1/players/{playerId}/messages/inbox/count")
    Single<InboxResponse> getInboxCount(@Header("Authorization") String token,
                                        @Path("playerId") String userId);

}
