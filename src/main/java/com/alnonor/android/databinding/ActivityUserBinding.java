package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for activity_user, the host of the user menu fragments. It declares no variables.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {

    protected ActivityUserBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
