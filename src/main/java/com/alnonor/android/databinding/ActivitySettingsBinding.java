/*
 * Declares the binding for the settings screen. It exposes the fingerprint row and switch, the
 * version row and value text, and an included title toolbar binding, and holds a bindable settings
 * view model and translation service whose setters a subclass supplies. Every static inflate and
 * bind method resolves to the activity_settings layout and uses the data binding default component
 * when none is given.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivitySettingsBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout settingsFingerprint;

    @NonNull
    public final android.widget.Switch settingsFingerprintSwitch;

    @NonNull
    public final com.alnonor.android.databinding.LayoutHeaderTitleBinding settingsToolbar;

    @NonNull
    public final android.support.constraint.ConstraintLayout settingsVersion;

    @NonNull
    public final android.widget.TextView settingsVersionValue;

    @Bindable
    protected com.alnonor.android.viewmodel.SettingsViewModel mViewModel;
    @Bindable
    protected com.alnonor.android.services.translations.TranslationService mTranslationService;

    protected ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout settingsFingerprint
        , android.widget.Switch settingsFingerprintSwitch
        , com.alnonor.android.databinding.LayoutHeaderTitleBinding settingsToolbar
        , android.support.constraint.ConstraintLayout settingsVersion
        , android.widget.TextView settingsVersionValue
        ) {
        // The base class is set up with localFieldCount before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.settingsFingerprint = settingsFingerprint;
        this.settingsFingerprintSwitch = settingsFingerprintSwitch;
        this.settingsToolbar = settingsToolbar;
        // Links the included toolbar binding to this one as its containing binding, right after
        // the field is assigned.
        setContainedBinding(this.settingsToolbar);
        this.settingsVersion = settingsVersion;
        this.settingsVersionValue = settingsVersionValue;
    }
    /**
     * The getters only return the stored fields; setting goes through the subclass so it can mark
     * its flags and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.alnonor.android.viewmodel.SettingsViewModel ViewModel);
    @Nullable
    public com.alnonor.android.viewmodel.SettingsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService);
    @Nullable
    public com.alnonor.android.services.translations.TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.alnonor.android.R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, a null root and false are passed, so the returned view is detached.
        return android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.alnonor.android.R.layout.activity_settings, null, false, bindingComponent);
    }
    public static ActivitySettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Works on an existing view instead of inflating a new one; the cast assumes the view was
        // inflated from activity_settings.
        return (ActivitySettingsBinding)bind(bindingComponent, view, com.alnonor.android.R.layout.activity_settings);
    }
}
