/*
 * Implements PushProviderService without reporting statistics, and takes a deeplink from the
 * intent's "pushMessage" string extra.
 */
package com.alnonor.android.featureonesignal;

import android.content.Context;
import android.content.Intent;

import com.alnonor.android.commonpush.PushProviderService;
import com.alnonor.android.commonpush.PushUserInfo;

class OneSignalService implements PushProviderService {
    @Override
    public void sendStatistics(Context context, PushUserInfo pushUserInfo) {
        //no-op
    }

    @Override
    public String getDeeplinkFromIntent(Intent intent) {
        String pushMessage = intent.getStringExtra("pushMessage");
        // If the extra is absent, the result is an empty string rather than null, so callers
        // always get a non-null value.
        return pushMessage == null ? "" : pushMessage;
    }
}
