package com.alnonor.android.utils.navigation;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alnonor.android.R;

/**
 * Opens fragments over the activity's content, each on the back stack, and dialogs.
 */
public class BaseFragmentNavigator {

    /**
     * Replaces the activity's content with the fragment and puts it on the back stack.
     */
    public void open(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .replace(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Like open, but when a fragment of the same class is already on top it stays, taking the new
     * fragment's arguments (a fragment that reads them again, e.g. a new first-step token, uses them).
     */
    public void openWithoutDuplicates(FragmentActivity activity, Fragment fragment) {
        Fragment current = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (current != null && current.getClass() == fragment.getClass()) {
            if (current.getArguments() != null && fragment.getArguments() != null) {
                current.getArguments().putAll(fragment.getArguments());
            }
            return;
        }
        open(activity, fragment);
    }

    /**
     * Returns to the previous fragment; with none left, closes the activity.
     */
    public void navigateBack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Shows the dialog even after the activity has saved its state.
     */
    public void openDialogAllowingStateLoss(FragmentActivity activity, DialogFragment dialog) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }
}
