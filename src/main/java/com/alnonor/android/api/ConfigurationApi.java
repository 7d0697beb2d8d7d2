/*
 * Fetches the mobile ServerConfig for a site ID using an X-Auth-Token header; the leading slash
 * resolves from the host root, dropping any base-URL path.
 */
package com.alnonor.android.api;

import com.alnonor.android.entities.config.ServerConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ConfigurationApi {

    @GET("/config/mobile/{siteId}")
    Observable<ServerConfig> getServerConfig(@Header("X-Auth-Token") String token, @Path("siteId") long siteId);

}
