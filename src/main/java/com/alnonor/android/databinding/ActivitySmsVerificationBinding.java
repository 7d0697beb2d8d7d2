package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.viewmodel.BaseViewModel;

/**
 * Binding for activity_sms_verification, the host of the verification fragments. It is shared by
 * the SMS and the two-factor screens, so the view model is typed by their common base.
 */
public abstract class ActivitySmsVerificationBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel mViewModel;

    protected ActivitySmsVerificationBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }
}
