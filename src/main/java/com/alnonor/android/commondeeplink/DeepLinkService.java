/*
 * Resolves one deep link string from an incoming Intent by checking, in priority order, the
 * shortcut extra, the intent's data URI, and then the push extra or the registered providers.
 * Providers sit in a static list shared across the process, so they must be added before
 * getDeeplink runs if they are to be consulted. Every built-in source yields "" rather than null,
 * which lets the zip in getDeeplink compare the results with isEmpty; the final result is "" when
 * no source finds a link.
 */
package com.alnonor.android.commondeeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import static com.alnonor.android.commondeeplink.DeepLinkConstants.EXTRA_SHORTCUT_ACTION;
import static com.alnonor.android.commondeeplink.DeepLinkConstants.PUSH_EXTRA_DEEPLINK;

public class DeepLinkService {
    /**
     * Entries are never removed, and adding the same provider twice makes it be queried twice.
     */
    private static List<DeepLinkProvider> deepLinkProviders = new ArrayList<>();

    public static void addDeepLinkProvider(DeepLinkProvider deepLinkProvider) {
        deepLinkProviders.add(deepLinkProvider);
    }

    @NonNull
    private static Single<String> getDeeplinkFromSystemIntent(Intent intent) {
        Log.d(DeepLinkService.class.getSimpleName(), "intent data = " + intent.getData());
        // Starting from "" means a missing URI yields an empty string instead of null.
        String deeplink = "";
        Uri uri = intent.getData();
        if (uri != null) {
            deeplink = uri.toString();
        }
        return Single.just(deeplink);
    }

    @NonNull
    private static Single<String> getDeeplinkFromExternalProvider(Intent intent) {
        Log.d(DeepLinkService.class.getSimpleName(), "intent data = " + intent.getData());
        Log.d(DeepLinkService.class.getSimpleName(), "deeplink from intent = " + intent.getStringExtra(PUSH_EXTRA_DEEPLINK));

        // The loop only logs each extra's key, value and class; it does not affect the result.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.d(DeepLinkService.class.getSimpleName(), String.format("%s %s (%s)", key,
                        value == null ? "null" : value.toString(),
                        value == null ? "unknown" : value.getClass().getName()));
            }
        }

        String deeplink = "";
        Uri uri = intent.getData();
        // A data URI also wins here, so when one exists this source returns the same string as the
        // system-intent source.
        if (uri != null) {
            deeplink = uri.toString();
        } else {
            deeplink = intent.getStringExtra(PUSH_EXTRA_DEEPLINK);
            if (deeplink == null) {
                if (deepLinkProviders.isEmpty()) {
                    return Single.just("");
                } else {
                    // Providers run only when there is neither a data URI nor a push extra.
                    // flatMap merges their results, so the first non-empty value to arrive wins,
                    // not necessarily the first in list order when providers are asynchronous;
                    // first("") gives "" if all are empty.
                    return Observable.fromIterable(deepLinkProviders)
                            .flatMap(deepLinkProvider -> deepLinkProvider.getDeeplink(intent).toObservable())
                            .filter(newDeeplink -> !newDeeplink.isEmpty())
                            .first("");
                }
            }
        }
        return Single.just(deeplink);
    }

    @NonNull
    private static String getDeeplinkFromShortcut(Intent intent) {
        String shortcutDeeplink = intent.getStringExtra(EXTRA_SHORTCUT_ACTION);
        // TextUtils.isEmpty maps null to "", so the zip below can call isEmpty safely.
        return TextUtils.isEmpty(shortcutDeeplink) ? "" : shortcutDeeplink;
    }

    @NonNull
    public static Single<String> getDeeplink(Intent intent) {
        // zip waits for all three sources and then picks by priority. For example, a shortcut "a"
        // and data URI "b" give "a"; no shortcut, no URI and push extra "x" give "x".
        return Observable.zip(Observable.just(getDeeplinkFromShortcut(intent)),
                getDeeplinkFromSystemIntent(intent).toObservable(),
                getDeeplinkFromExternalProvider(intent).toObservable(),
                (shortcutDeeplink, systemIntentDeeplink, externalProviderDeeplink) -> {
                    if (!shortcutDeeplink.isEmpty()) {
                        return shortcutDeeplink;
                    } else if (!systemIntentDeeplink.isEmpty()) {
                        return systemIntentDeeplink;
                    } else if (!externalProviderDeeplink.isEmpty()) {
                        return externalProviderDeeplink;
                    } else {
                        return "";
                    }
                })
                .first("");
    }
}
