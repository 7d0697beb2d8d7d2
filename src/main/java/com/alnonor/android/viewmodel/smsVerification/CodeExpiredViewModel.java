/*
 * A view model that adds nothing beyond BaseViewModel: onCleared only defers to the superclass and
 * the lifecycle onCreate hook is empty, so nothing is injected.
 */
package com.alnonor.android.viewmodel.smsVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.viewmodel.BaseViewModel;

public class CodeExpiredViewModel extends BaseViewModel {

    public CodeExpiredViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }
}
