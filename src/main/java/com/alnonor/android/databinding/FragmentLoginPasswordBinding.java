/*
 * Declares the typed binding for the fragment_login_password layout: it holds final references to
 * the login screen's views and two bindable variables, a LoginPasswordViewModel and a
 * TranslationService. The setters for those variables are abstract and implemented by a concrete
 * subclass. The inflate overloads create the views through DataBindingUtil with the layout id
 * fixed, and the bind overloads attach a binding to views already inflated from that layout.
 * Overloads without a DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnonor.android.R;

public abstract class FragmentLoginPasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so the subclass must pass
     * all of them from the inflated layout when it calls super.
     */
    @NonNull
    public final android.view.View overlayBirthdayView;
    @NonNull
    public final android.widget.EditText passwordBirth;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordBirthdayLayout;
    @NonNull
    public final android.widget.EditText passwordCaptchaDigits;
    @NonNull
    public final android.widget.ImageView passwordCaptchaImage;
    @NonNull
    public final android.widget.TextView passwordCaptchaLabel;
    @NonNull
    public final android.widget.ScrollView passwordContent;
    @NonNull
    public final android.widget.TextView passwordError;
    @NonNull
    public final android.widget.TextView passwordFingerprintLabel;
    @NonNull
    public final android.widget.Switch passwordFingerprintSwitch;
    @NonNull
    public final android.widget.Button passwordForgot;
    @NonNull
    public final android.widget.Button passwordLogin;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordPassword;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordPasswordLayout;
    @NonNull
    public final android.widget.Button passwordRegister;
    @NonNull
    public final android.widget.TextView passwordRememberLabel;
    @NonNull
    public final android.widget.Switch passwordRememberSwitch;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordSsn;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordSsnLayout;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordUsername;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordUsernameLayout;
    @NonNull
    public final android.widget.TextView passwordVersion;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordZip;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordZipLayout;
    @NonNull
    public final android.widget.TextView txtGamblingDisclaimer;
    @Bindable
    protected com.alnonor.android.viewmodel.login.LoginPasswordViewModel mViewModel;
    @Bindable
    protected com.alnonor.android.services.translations.TranslationService mTranslationService;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
     * subclass tracks. The view arguments are stored in the same order as the fields are declared,
     * so swapping two arguments of the same type would silently swap the fields.
     */
    protected FragmentLoginPasswordBinding(@Nullable android.databinding.DataBindingComponent _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , android.view.View overlayBirthdayView
        , android.widget.EditText passwordBirth
        , android.support.design.widget.TextInputLayout passwordBirthdayLayout
        , android.widget.EditText passwordCaptchaDigits
        , android.widget.ImageView passwordCaptchaImage
        , android.widget.TextView passwordCaptchaLabel
        , android.widget.ScrollView passwordContent
        , android.widget.TextView passwordError
        , android.widget.TextView passwordFingerprintLabel
        , android.widget.Switch passwordFingerprintSwitch
        , android.widget.Button passwordForgot
        , android.widget.Button passwordLogin
        , android.support.design.widget.TextInputEditText passwordPassword
        , android.support.design.widget.TextInputLayout passwordPasswordLayout
        , android.widget.Button passwordRegister
        , android.widget.TextView passwordRememberLabel
        , android.widget.Switch passwordRememberSwitch
        , android.support.design.widget.TextInputEditText passwordSsn
        , android.support.design.widget.TextInputLayout passwordSsnLayout
        , android.support.design.widget.TextInputEditText passwordUsername
        , android.support.design.widget.TextInputLayout passwordUsernameLayout
        , android.widget.TextView passwordVersion
        , android.support.design.widget.TextInputEditText passwordZip
        , android.support.design.widget.TextInputLayout passwordZipLayout
        , android.widget.TextView txtGamblingDisclaimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayBirthdayView = overlayBirthdayView;
        this.passwordBirth = passwordBirth;
        this.passwordBirthdayLayout = passwordBirthdayLayout;
        this.passwordCaptchaDigits = passwordCaptchaDigits;
        this.passwordCaptchaImage = passwordCaptchaImage;
        this.passwordCaptchaLabel = passwordCaptchaLabel;
        this.passwordContent = passwordContent;
        this.passwordError = passwordError;
        this.passwordFingerprintLabel = passwordFingerprintLabel;
        this.passwordFingerprintSwitch = passwordFingerprintSwitch;
        this.passwordForgot = passwordForgot;
        this.passwordLogin = passwordLogin;
        this.passwordPassword = passwordPassword;
        this.passwordPasswordLayout = passwordPasswordLayout;
        this.passwordRegister = passwordRegister;
        this.passwordRememberLabel = passwordRememberLabel;
        this.passwordRememberSwitch = passwordRememberSwitch;
        this.passwordSsn = passwordSsn;
        this.passwordSsnLayout = passwordSsnLayout;
        this.passwordUsername = passwordUsername;
        this.passwordUsernameLayout = passwordUsernameLayout;
        this.passwordVersion = passwordVersion;
        this.passwordZip = passwordZip;
        this.passwordZipLayout = passwordZipLayout;
        this.txtGamblingDisclaimer = txtGamblingDisclaimer;
    }
    /**
     * Implemented by the subclass; getViewModel only returns the stored field, which is null until
     * a view model is set.
     */
    public abstract void setViewModel(@Nullable com.alnonor.android.viewmodel.login.LoginPasswordViewModel ViewModel);
    @Nullable
    public com.alnonor.android.viewmodel.login.LoginPasswordViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implemented by the subclass like setViewModel; getTranslationService returns the stored
     * field, null until set.
     */
    public abstract void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService);
    @Nullable
    public com.alnonor.android.services.translations.TranslationService getTranslationService() {
        return mTranslationService;
    }
    /**
     * Inflates with the given parent. With attachToRoot false the parent only supplies layout
     * parameters; with true the new view tree is added to it.
     */
    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fixing R.layout.fragment_login_password here means callers never pass a layout id, and
        // the result comes back typed as this abstract class.
        return android.databinding.DataBindingUtil.<FragmentLoginPasswordBinding>inflate(inflater, R.layout.fragment_login_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and false for attaching, so the returned root gets no layout parameters
     * until the caller adds it to a container.
     */
    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLoginPasswordBinding>inflate(inflater, R.layout.fragment_login_password, null, false, bindingComponent);
    }
    /**
     * Binds an existing view tree using the default component, for views inflated without this
     * class's inflate methods.
     */
    public static FragmentLoginPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands the fixed layout id to ViewDataBinding.bind and casts the result to this type, so
        // view should be the root inflated from that layout.
        return (FragmentLoginPasswordBinding)bind(bindingComponent, view, R.layout.fragment_login_password);
    }
}
