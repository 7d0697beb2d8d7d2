package com.alnonor.android.utils.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alnonor.android.view.landing.LandingFragment;

/**
 * Shows and removes the landing screen in the given container. Each callback (may be null) runs
 * once the change has been committed.
 */
public class LandingScreenFragmentNavigator {

    public static void showLandingScreen(FragmentActivity activity, int containerId, Runnable onShown) {
        Fragment current = activity.getSupportFragmentManager().findFragmentById(containerId);
        // A landing screen still fading out after its removal counts as gone.
        if (current == null || current.isRemoving()) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerId, LandingFragment.getInstance())
                    .commitNowAllowingStateLoss();
        }
        if (onShown != null) {
            onShown.run();
        }
    }

    /**
     * Does nothing, and runs no callback, when no landing screen is shown.
     */
    public static void removeLandingScreen(FragmentActivity activity, int containerId, Runnable onRemoved) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        if (fragment == null || fragment.isRemoving()) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(0, android.R.anim.fade_out)
                .remove(fragment)
                .commitNowAllowingStateLoss();
        if (onRemoved != null) {
            onRemoved.run();
        }
    }
}
