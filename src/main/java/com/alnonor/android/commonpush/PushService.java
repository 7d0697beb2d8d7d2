/*
 * Restarts the app's own launcher activity, either with a deep link extra or with nothing added.
 */
package com.alnonor.android.commonpush;

import android.content.Context;
import android.content.Intent;

public class PushService {

    public static void sendPushToPlatform(Context context, String deeplink) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // "pushMessage" is the same key as DeepLinkConstants.PUSH_EXTRA_DEEPLINK, which
        // DeepLinkService reads when the intent has no data URI.
        intent.putExtra("pushMessage", deeplink);
        context.startActivity(intent);
    }

    public static void sendPushToPlatform(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
