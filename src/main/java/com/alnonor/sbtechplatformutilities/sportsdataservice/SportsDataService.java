package com.alnonor.sbtechplatformutilities.sportsdataservice;

import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST side of the sports data API, resolved against the feed endpoint; the same path as the
 * "/events" stream without "/stream".
 */
public interface SportsDataService {

    /**
     * query is the already URL-encoded SportsDataQuery value and is sent as given.
     */
    @GET("{OperatorName}/sportsdata/v2/events")
    Single<EventsResponse> getEvents(@Header("Authorization") String token,
                                     @Path("OperatorName") String operatorName,
                                     @Query("locale") String locale,
                                     @Query(value = "query", encoded = true) String query);
}
