/*
 * Navigation for two-factor login: the code entry screen is opened without stacking duplicates,
 * and the expired and too-many-attempts screens are pushed onto the back stack.
 */
package com.alnonor.android.utils.navigation;

import android.support.v4.app.FragmentActivity;

import com.alnonor.android.view.twoFactorVerification.CodeExpiredFragment;
import com.alnonor.android.view.twoFactorVerification.TooManyAttemptsFragment;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationFragment;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

public class TwoFactorVerificationFragmentNavigator extends BaseFragmentNavigator {

    /**
     * The token is the first-step token of the login that asked for the code.
     */
    public void openTwoStepVerificationFragment(FragmentActivity activity, String token,
                                                AuthType authType, LoginData loginData) {
        // When the code screen is already on top it stays, and only takes the new token and data,
        // so a repeated request does not stack a second screen.
        openWithoutDuplicates(activity, TwoFactorVerificationFragment.newInstance(token, authType, loginData));
    }

    public void openCodeExpiredFragment(FragmentActivity activity) {
        // Added to the back stack, so back returns to the screen below.
        open(activity, new CodeExpiredFragment());
    }

    public void openTooManyAttemptsFragment(FragmentActivity activity) {
        open(activity, new TooManyAttemptsFragment());
    }
}
