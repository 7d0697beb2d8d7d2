/*
 * Routes the two-factor verification flow to its screens by forwarding calls, together with the
 * hosting activity, to an injected TwoFactorVerificationFragmentNavigator. The navigator is
 * assigned only when onCreate asks the application component to inject this instance. Both start
 * methods therefore need onCreate to have run first, or they throw NullPointerException.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import javax.inject.Inject;

public class TwoFactorVerificationActivityViewModel extends BaseViewModel {

    /**
     * Null until onCreate; set through the generated members injector.
     */
    @Inject
    TwoFactorVerificationFragmentNavigator navigator;

    public TwoFactorVerificationActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        MainApplication.getComponent().inject(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void startTwoStepVerificationFragment(AppCompatActivity activity,
                                                 String cellularNumber,
                                                 AuthType authType,
                                                 LoginData loginData) {
        // All four arguments go to the navigator unchanged; this class adds no checks of its own.
        navigator.openTwoStepVerificationFragment(activity, cellularNumber, authType, loginData);
    }

    public void startTooManyAttemptsFragment(AppCompatActivity activity) {
        // Needs only the activity, since no login details are passed for this screen.
        navigator.openTooManyAttemptsFragment(activity);
    }
}
