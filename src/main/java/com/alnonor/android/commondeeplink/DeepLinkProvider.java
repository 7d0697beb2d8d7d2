package com.alnonor.android.commondeeplink;

import android.content.Intent;
import android.support.annotation.NonNull;

import io.reactivex.Single;

/**
 * Fallback source, asked only when the intent has neither a data URI nor a push deeplink extra.
 */
public interface DeepLinkProvider {

    /**
     * add all deeplink providers here
     * in getDeeplink method check conditions for your deeplink
     * Single<String> - if returns empty in this method other provides will start check deeplink
     */
    @NonNull
    Single<String> getDeeplink(Intent intent);

}
