/*
 * Emits the intent's "pushMessage" extra as the deep link, or an empty string when the extra is
 * absent, since Single.just rejects null.
 */
package com.alnonor.android.featureonesignal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alnonor.android.commondeeplink.DeepLinkProvider;

import io.reactivex.Single;

class OneSignalDeepLinkService implements DeepLinkProvider {
    @NonNull
    @Override
    public Single<String> getDeeplink(Intent intent) {
        String deeplink = intent.getStringExtra("pushMessage");
        return Single.just(deeplink != null ? deeplink : "");
    }
}
