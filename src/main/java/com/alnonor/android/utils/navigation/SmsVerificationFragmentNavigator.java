/*
 * Builds the three screens of the SMS verification flow and hands each to the inherited navigation
 * helpers. Only the verification screen, which carries the username and login data, goes through
 * openWithoutDuplicates; the expired-code and too-many-attempts screens use plain open.
 */
package com.alnonor.android.utils.navigation;

import android.support.v4.app.FragmentActivity;

import com.alnonor.android.view.smsVerification.CodeExpiredFragment;
import com.alnonor.android.view.smsVerification.SmsVerificationFragment;
import com.alnonor.android.view.smsVerification.TooManyAttemptsFragment;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

public class SmsVerificationFragmentNavigator extends BaseFragmentNavigator {

  public void openSmsVerificationFragment(FragmentActivity activity, String username,
      LoginData loginData) {
    openWithoutDuplicates(activity, SmsVerificationFragment.newInstance(username, loginData));
  }

  public void openCodeExpiredFragment(FragmentActivity activity) {
    open(activity, new CodeExpiredFragment());
  }

  public void openTooManyAttemptsFragment(FragmentActivity activity) {
    open(activity, new TooManyAttemptsFragment());
  }
}
