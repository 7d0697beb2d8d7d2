/*
 * Puts the loading fragment into a container and takes whatever fragment is there out again, with
 * an optional fade. Both paths commit at once and allow state loss, so they also work after the
 * activity has saved its state.
 */
package com.alnonor.android.utils.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alnonor.android.view.loading.NativeLoadingFragment;

/**
 * Shows and removes the native loading screen in the given container.
 */
public class NativeLoadingFragmentNavigator extends BaseFragmentNavigator {

    public void showNativeLoadingScreen(FragmentActivity activity, int containerId) {
        // Committed now, so the screen is in place when this returns.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, NativeLoadingFragment.getInstance())
                .commitNowAllowingStateLoss();
    }

    /**
     * With animate, the loading screen fades out before it is removed.
     */
    public void removeNativeLoadingScreen(FragmentActivity activity, int containerId, boolean animate) {
        // The container's current fragment, whichever it is.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        // A fragment without a view is removed at once, since there is nothing to fade.
        if (animate && view != null) {
            view.animate()
                    .alpha(0f)
                    .setDuration(activity.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                    .withEndAction(() -> remove(activity, fragment));
        } else {
            remove(activity, fragment);
        }
    }

    /**
     * Runs at the end of the fade, or directly when there is no animation.
     */
    private void remove(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss();
    }
}
