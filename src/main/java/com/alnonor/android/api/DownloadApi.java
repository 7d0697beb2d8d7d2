/*
 * Downloads any URL as a full Retrofit Response; @Streaming leaves the body unbuffered for the
 * caller to read.
 */
package com.alnonor.android.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Single<Response<ResponseBody>> downloadFileByUrl(@Url String url);

}
