/*
 * Declares the typed view handles and the translation-service variable for the
 * activity_location_error layout, plus the static ways to get an instance. Each inflate or bind
 * call passes the layout id to DataBindingUtil, or to ViewDataBinding.bind, and casts the result
 * to this type. The two-argument and one-argument forms fill in DataBindingUtil's default
 * component. The concrete subclass fills in the view fields through the constructor and implements
 * the translation-service setter that triggers a rebind.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public abstract class ActivityLocationErrorBinding extends ViewDataBinding {

    /**
     * Holds the service that supplies the disclaimer text. It may be null, and only the subclass's
     * setter writes it. The getter below returns it as is.
     */
    @Bindable
    protected TranslationService mTranslationService;

    @NonNull
    public final ImageView ivWorld;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtGamblingDisclaimer;

    /**
     * The last parameter is stored as txtGamblingDisclaimer, so callers must pass the views in
     * this exact order. _localFieldCount tells the base class how many observable fields the
     * subclass watches.
     */
    protected ActivityLocationErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivWorld, TextView tvDescription, TextView tvTitle, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWorld = ivWorld;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.txtGamblingDisclaimer = textView;
    }

    /**
     * The implementation stores the service, marks it dirty and requests a rebind, so the text
     * updates on the next binding pass.
     */
    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding class chosen for activity_location_error is this
        // type. When attachToRoot is true, the inflated tree is added to root.
        return (ActivityLocationErrorBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_location_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (ActivityLocationErrorBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_location_error, null, false, bindingComponent);
    }

    public static ActivityLocationErrorBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated activity_location_error tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLocationErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the view under this layout id and casts it to this type.
        return (ActivityLocationErrorBinding) bind(bindingComponent, view, R.layout.activity_location_error);
    }
}
