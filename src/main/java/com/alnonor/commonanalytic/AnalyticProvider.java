/*
 * Base for analytics back ends: each track method only writes a debug log line tagged with the
 * runtime subclass's simple name, and @CallSuper asks every override to call it so that line is
 * kept.
 */
package com.alnonor.commonanalytic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

public abstract class AnalyticProvider {

    @CallSuper
    public void trackUserInfo(Context context, AnalyticUserInfo analyticUserInfo) {
        // Calls toString on the argument, so a null user info throws NullPointerException here.
        Log.d(getClass().getSimpleName(), "Track user info: " + analyticUserInfo.toString());
    }

    @CallSuper
    public void trackRegistration(Context context, String userId) {
        Log.d(getClass().getSimpleName(), "Track registration, userId = " + userId);
    }

    @CallSuper
    public void trackButtonPress(Context context, String buttonName) {
        Log.d(getClass().getSimpleName(), "Track button press. Button name = " + buttonName);
    }

    @CallSuper
    public void trackLogin(Context context, AnalyticUserInfo analyticUserInfo) {
        Log.d(getClass().getSimpleName(), "Track login.");
    }
}
