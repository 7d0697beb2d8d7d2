/*
 * Builds the query value from a SportsDataQuery, then calls the sports data service on the feed
 * endpoint with the prefixed access token and the configured operator name and locale, returning
 * the parsed EventsResponse.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

/**
 * Runs an events query once: GET {feed}{operator}/sportsdata/v2/events?locale=..&query=.. with the
 * sports data access token. Failures reach onError; no scheduler is set.
 */
public class GetEventsOperation extends BaseFrameworkOperation<EventsResponse> {

    /**
     * Sports data access token, sent after Constants.AUTHORIZATION_TOKEN_PREFIX.
     */
    private String apiAccessToken;
    private SportsDataQuery sportsDataQuery;

    public GetEventsOperation(String apiAccessToken, SportsDataQuery sportsDataQuery) {
        this.apiAccessToken = apiAccessToken;
        this.sportsDataQuery = sportsDataQuery;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.SportsData;
    }

    @Override
    public Single<EventsResponse> execute() {
        // getQueryString gives "query=<encoded>"; only the encoded value goes into the parameter.
        String queryString = sportsDataQuery.getQueryString();
        // Example: "query=a%20b" has '=' at index 5, so substring(6) keeps "a%20b"; only the first
        // '=' splits, and with none indexOf is -1 and the whole string is kept.
        String query = queryString.substring(queryString.indexOf('=') + 1);
        // Without subscribeOn the request runs on the subscribing thread, so a caller on the main
        // thread must add a scheduler.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getFeedEndpoint())
                .getSportsDataService()
                .getEvents(Constants.AUTHORIZATION_TOKEN_PREFIX + apiAccessToken,
                        configuration.getOperatorName(), configuration.getLocale(), query);
    }
}
