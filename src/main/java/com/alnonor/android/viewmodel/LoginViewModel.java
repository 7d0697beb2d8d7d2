/*
 * Gives the login chooser screen the list of login providers from LoginModel. loginModel is
 * injected in onCreate, so getSupportedLoginProviders must not be called before it.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginProvider;

import java.util.List;

import javax.inject.Inject;

public class LoginViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;

    public LoginViewModel(@NonNull Application application) {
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

    /**
     * Delegates on each call instead of caching, so the list is whatever LoginModel returns at
     * that moment.
     */
    public List<LoginProvider> getSupportedLoginProviders() {
        return loginModel.getSupportedLoginProviders();
    }

}
