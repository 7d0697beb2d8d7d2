/*
 * Common base for view models: an AndroidViewModel that can also be registered as a lifecycle
 * observer, whose DefaultLifecycleObserver callbacks do nothing unless a subclass overrides them.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.support.annotation.NonNull;

public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
