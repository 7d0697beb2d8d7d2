/*
 * Declares the typed view handles for the activity_login layout: a loading overlay, a pager with
 * its tabs, and an included header-title layout. It also holds a bindable LoginViewModel. The
 * inflate and bind factories resolve the binding through DataBindingUtil or ViewDataBinding.bind
 * using the activity_login id, and cast the result to this type. The concrete subclass supplies
 * the views and the setViewModel implementation.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loadingContainerView;

    @NonNull
    public final ViewPager loginPager;

    @NonNull
    public final TabLayout loginPagerTabs;

    /**
     * Binding of the included header-title layout, not a plain view.
     */
    @NonNull
    public final LayoutHeaderTitleBinding loginToolbar;

    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout loadingContainerView, ViewPager loginPager, TabLayout loginPagerTabs, LayoutHeaderTitleBinding loginToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainerView = loadingContainerView;
        this.loginPager = loginPager;
        this.loginPagerTabs = loginPagerTabs;
        this.loginToolbar = loginToolbar;
        // Registers the included header binding with this one as a child binding.
        setContainedBinding(this.loginToolbar);
    }

    /**
     * The subclass decides whether setting the model marks anything dirty.
     */
    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns the last model passed to setViewModel; it may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding class chosen for activity_login is this type.
        return (ActivityLoginBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach; the caller adds the root view.
        return (ActivityLoginBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // The view must be the root of an activity_login tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
}
