/*
 * Turns an inbound intent into a deep link by asking the Bolts app-links helper for its target
 * URL, emitting the URL text or an empty string.
 */
package com.alnonor.android.featurefacebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import bolts.AppLinks;

import com.alnonor.android.commondeeplink.DeepLinkProvider;

import io.reactivex.Single;

public class FacebookDeepLinkService implements DeepLinkProvider {

    private Context context;

    FacebookDeepLinkService(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Single<String> getDeeplink(Intent intent) {
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(context, intent);
        // Empty string rather than null, because Single.just rejects null values.
        return Single.just(targetUrl != null ? targetUrl.toString() : "");
    }
}
