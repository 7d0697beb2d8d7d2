package com.alnonor.android.api.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of the shared client to the selected host. While no host is selected,
 * requests go where they were addressed.
 */
public class HostSelectionInterceptor implements Interceptor {

    private volatile String host;

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String selectedHost = host;
        if (selectedHost != null) {
            HttpUrl url = request.url().newBuilder().host(selectedHost).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
