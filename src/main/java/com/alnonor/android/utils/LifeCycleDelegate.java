package com.alnonor.android.utils;

/**
 * Told by ApplicationLifeCycleHandler when the whole app leaves or returns to the foreground.
 */
public interface LifeCycleDelegate {

    void onAppWentToBackground();

    void onAppWentToForeground();
}
