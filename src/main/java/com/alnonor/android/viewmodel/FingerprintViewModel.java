/*
 * Keeps the given FragmentActivity and gets its LoginModel injected through the application
 * component in the constructor; unlike BaseViewModel subclasses it is a plain object, not an
 * AndroidViewModel.
 */
package com.alnonor.android.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.login.LoginModel;

import javax.inject.Inject;

public class FingerprintViewModel {

    @Inject
    LoginModel loginModel;

    private FragmentActivity activity;

    public FingerprintViewModel(FragmentActivity activity) {
        this.activity = activity;
        MainApplication.getComponent().inject(this);
    }
}
