/*
 * Implements press-back-twice-to-exit with a timed confirmation toast, and restarts the app from
 * its launch activity.
 */
package com.alnonor.android.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.alnonor.android.services.translations.TranslationService;

public class AppCloseService {

    /**
     * The flag is static, so one pending confirmation is shared by every activity that calls in;
     * it is true only during the 2000 ms window after a first press.
     */
    private static boolean doubleBackToExitPressedOnce;

    public static void showExitConfirmationMessageOrExit(Activity activity, TranslationService translationService){
        if (doubleBackToExitPressedOnce) {
            activity.finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(activity, translationService.getString("dialogExit_confirmationMessageText"), Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    public static void restartApp (Context context){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Rebuilds a task stack from the launch intent and its declared parent activities, then
        // starts the whole stack.
        TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).startActivities();
    }
}
