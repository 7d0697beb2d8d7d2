/*
 * Tracks one flag shared by two callback paths: a UI_HIDDEN trim sets it and reports background,
 * and the next activity resume clears it and reports foreground. It must be registered both for
 * activity lifecycle callbacks and for component callbacks, since each path lives in a different
 * one.
 */
package com.alnonor.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Reports to the delegate when the app goes to the background (its UI is hidden) and when it comes
 * back (an activity resumes after that). The first resume after start is not reported.
 */
public class ApplicationLifeCycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private final LifeCycleDelegate lifeCycleDelegate;
    /**
     * Starts false, which is why the first resume after start reports nothing.
     */
    private boolean inBackground = false;

    public ApplicationLifeCycleHandler(LifeCycleDelegate lifeCycleDelegate) {
        this.lifeCycleDelegate = lifeCycleDelegate;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a resume after a reported background counts, so ordinary switches between the app's
        // own activities stay silent.
        if (inBackground) {
            inBackground = false;
            lifeCycleDelegate.onAppWentToForeground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored; the flag check keeps repeated UI_HIDDEN calls from
        // reporting twice.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !inBackground) {
            inBackground = true;
            lifeCycleDelegate.onAppWentToBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
