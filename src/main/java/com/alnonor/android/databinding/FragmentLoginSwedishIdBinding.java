/*
 * Declares the Swedish ID login screen's binding. It holds public final references to six views,
 * two bindable variables, and static inflate and bind factories, all tied to the
 * fragment_login_swedish_id layout. Subclasses implement the two setters, while the getters here
 * return the stored fields as they are.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.customViews.KeyboardCustomView;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel;

public abstract class FragmentLoginSwedishIdBinding extends ViewDataBinding {
    // views

    @NonNull
    public final EditText bankId;
    @NonNull
    public final TextInputLayout bankIdLayout;
    @NonNull
    public final ProgressBar bpProceedButtonLoader;
    @NonNull
    public final KeyboardCustomView keyboardView;
    @NonNull
    public final Button proceedBankId;
    @NonNull
    public final TextView txtDescription;

    // variables
    @Bindable
    protected LoginSwedishIdViewModel mViewModel;
    /**
     * Written only by the subclass setters. Both are null until a setter runs, and the getters
     * below return them unchanged.
     */
    @Bindable
    protected TranslationService mTranslationService;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. The views arrive already cast from the subclass's bindings array.
     */
    protected FragmentLoginSwedishIdBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, EditText bankId, TextInputLayout bankIdLayout,
        ProgressBar bpProceedButtonLoader, KeyboardCustomView keyboardView, Button proceedBankId,
        TextView txtDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankId = bankId;
        this.bankIdLayout = bankIdLayout;
        this.bpProceedButtonLoader = bpProceedButtonLoader;
        this.keyboardView = keyboardView;
        this.proceedBankId = proceedBankId;
        this.txtDescription = txtDescription;
    }
    public abstract void setViewModel(@Nullable LoginSwedishIdViewModel ViewModel);
    @Nullable
    public LoginSwedishIdViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTranslationService(@Nullable TranslationService TranslationService);
    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }
    /**
     * Passing a parent with attachToRoot false still applies that parent's layout params to the
     * inflated root. The overloads without a component use DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FragmentLoginSwedishIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginSwedishIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLoginSwedishIdBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_login_swedish_id, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root has no parent layout params until
     * it is added to a container.
     */
    @NonNull
    public static FragmentLoginSwedishIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginSwedishIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLoginSwedishIdBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_login_swedish_id, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_login_swedish_id. The cast assumes the binding
     * created for that layout is of this type.
     */
    public static FragmentLoginSwedishIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginSwedishIdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLoginSwedishIdBinding)bind(bindingComponent, view, com.alnonor.android.R.layout.fragment_login_swedish_id);
    }
}
