/*
 * Gives the login screen the list of supported login providers by asking an injected LoginModel.
 * The model is set only when onCreate asks the application component to inject this instance.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.viewmodel.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Login view model.
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * Stays null until onCreate has run; package-visible so the generated injector can assign it.
     */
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
     * Calling this before onCreate throws NullPointerException, because loginModel is still unset.
     */
    public List<LoginProvider> getSupportedLoginProviders() {
        return loginModel.getSupportedLoginProviders();
    }
}
