/*
 * Base type for the terms screen binding. The constructor receives the three views that the
 * subclass pulls from its mapped slots and exposes them as final fields. The translation service
 * is held here for the subclass's executeBindings to read.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.PlatformWebView;

/**
 * Binding for activity_terms_and_conditions: the web view with the terms, an accept button and a
 * back button. The texts come from the translation service.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button legalAccept;

    @NonNull
    public final android.widget.ImageButton legalBack;

    @NonNull
    public final PlatformWebView legalWebview;

    /**
     * Read by executeBindings in the subclass; while it is null, the title and accept button texts
     * are set to null.
     */
    @Bindable
    protected TranslationService mTranslationService;

    protected ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.Button legalAccept
        , android.widget.ImageButton legalBack
        , PlatformWebView legalWebview
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.legalAccept = legalAccept;
        this.legalBack = legalBack;
        this.legalWebview = legalWebview;
    }

    /**
     * Implemented by the subclass, which also raises a dirty flag and schedules a rebind.
     */
    public abstract void setTranslationService(@Nullable TranslationService TranslationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }
}
