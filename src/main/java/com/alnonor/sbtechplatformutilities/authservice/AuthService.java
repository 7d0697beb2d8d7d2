package com.alnonor.sbtechplatformutilities.authservice;

import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Tokens issued without user credentials, resolved against the login endpoint (no leading "/",
 * so the base URL must end with "/"). The site id in the path selects the token.
 */
public interface AuthService {

    /**
     * Anonymous JWT for the site; the reply carries it as "jwt".
     */
    @GET("auth/v2/anonymous/{siteId}")
    Single<AuthenticationResponse> authenticateAnonymous(@Path("siteId") long siteId);

    /**
     * Access token for the sports data API; the reply carries it as "apiAccessToken".
     */
    @GET("auth/v2/sportsdata/{siteId}")
    Single<AuthenticationResponse> getSportsDataAccessToken(@Path("siteId") long siteId);
}
