package com.alnonor.android.utils.listeners;

/**
 * A fragment that takes the back press of its activity.
 */
public interface BackPressListener {

    /**
     * True when the fragment handles the back press; the activity then calls
     * handleFragmentBackPress.
     */
    boolean handleBackPress();

    void handleFragmentBackPress();
}
