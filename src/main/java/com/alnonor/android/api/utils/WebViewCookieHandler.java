/*
 * Bridges OkHttp's cookie handling to the Android WebView cookie store, so HTTP responses and web
 * views see the same cookies. saveFromResponse writes each cookie under the full request URL, and
 * loadForRequest reads the stored header string back and parses it into cookie objects.
 */
package com.alnonor.android.api.utils;

import android.support.annotation.NonNull;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class WebViewCookieHandler implements CookieJar {

    /**
     * CookieManager.getInstance() is process-wide, so this jar shares its contents with every
     * WebView in the app.
     */
    private CookieManager webviewCookieManager = CookieManager.getInstance();

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        String urlString = url.toString();

        for (Cookie cookie : cookies) {
            // cookie.toString() keeps attributes such as domain, path and expiry, so CookieManager
            // stores them too.
            webviewCookieManager.setCookie(urlString, cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        String urlString = url.toString();
        // getCookie returns a "name=value; name2=value2" header string without attributes, or null
        // when nothing matches.
        String cookie = webviewCookieManager.getCookie(urlString);

        if (cookie != null && !cookie.isEmpty()) {
            String[] strings = cookie.split(";");
            List<Cookie> stringCookies = new ArrayList<>(strings.length);
            for (String string : strings) {
                // Segments that fail to parse come back null and are skipped.
                Cookie madeCookie = Cookie.parse(url, string);

                if (madeCookie != null) {
                    stringCookies.add(madeCookie);
                }
            }

            return stringCookies;
        }

        return new ArrayList<>();
    }
}
