/*
 * Declares typed view fields and bindable properties for the code-expired screen layout, leaves
 * both setters to a subclass, and offers static helpers that inflate or bind that layout through
 * DataBindingUtil. Every overload without a component delegates to the one that takes a component
 * and passes the default component. All paths end in a single DataBindingUtil call keyed on the
 * fragment_code_expired layout id.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;

public abstract class FragmentCodeExpiredBinding extends ViewDataBinding {

    /**
     * The view fields are final and are filled once by the constructor from the subclass's
     * bindings array.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final Button smsCancelLogin;
    @NonNull
    public final TextView smsLabel;
    @NonNull
    public final Button smsResendCode;
    @NonNull
    public final TextView smsTitle;
    /**
     * These back the getters, and only the subclass setters assign them.
     */
    @Bindable
    protected CodeExpiredViewModel mViewModel;
    @Bindable
    protected TranslationService mTranslationService;

    protected FragmentCodeExpiredBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, Button smsCancelLogin, TextView smsLabel, Button smsResendCode, TextView smsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.smsCancelLogin = smsCancelLogin;
        this.smsLabel = smsLabel;
        this.smsResendCode = smsResendCode;
        this.smsTitle = smsTitle;
    }

    /**
     * Left abstract, so the subclass decides whether a new view model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CodeExpiredViewModel viewModel);

    @Nullable
    public CodeExpiredViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static FragmentCodeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout to a FragmentCodeExpiredBinding
        // subclass.
        return (FragmentCodeExpiredBinding) DataBindingUtil.inflate(inflater, com.alnonor.android.R.layout.fragment_code_expired, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCodeExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root comes back detached and gets no
        // parent layout parameters.
        return (FragmentCodeExpiredBinding) DataBindingUtil.<FragmentCodeExpiredBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_code_expired, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentCodeExpiredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCodeExpiredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calls the inherited ViewDataBinding.bind with the layout id to obtain the binding for
        // this view.
        return (FragmentCodeExpiredBinding) bind(bindingComponent, view, com.alnonor.android.R.layout.fragment_code_expired);
    }

}
