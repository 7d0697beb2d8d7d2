/*
 * A view model with no dependencies or state of its own: onCreate does nothing, so no injection
 * takes place, and onCleared only passes through to BaseViewModel.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.viewmodel.BaseViewModel;

public class CodeExpiredViewModel extends BaseViewModel {

    public CodeExpiredViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
