/*
 * Thin view model that forwards screen-switching requests to an injected
 * SmsVerificationFragmentNavigator. The navigator field is only set when onCreate runs, through
 * the application's Dagger component, so both start methods may be called only after onCreate has
 * run.
 */
package com.alnonor.android.viewmodel.smsVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.utils.navigation.SmsVerificationFragmentNavigator;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import javax.inject.Inject;

public class SmsVerificationActivityViewModel extends BaseViewModel {
    @Inject SmsVerificationFragmentNavigator navigator;

    public SmsVerificationActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Injection happens here, not in the constructor, so navigator becomes usable only once
        // the lifecycle owner reports creation.
        MainApplication.getComponent().inject(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void startSmsVerificationFragment(AppCompatActivity activity, String firstStepData,
                                             LoginData loginData) {
        // The first-step data and login data go to the navigator unchanged.
        navigator.openSmsVerificationFragment(activity, firstStepData, loginData);
    }

    public void startTooManyAttemptsFragment(AppCompatActivity activity) {
        navigator.openTooManyAttemptsFragment(activity);
    }
}
