/*
 * Declares a view binding for the activity_location_block layout: a settings button, an image,
 * title, description and disclaimer texts, and one bindable translation service variable. The
 * static inflate and bind overloads go through DataBindingUtil with that layout ID, which builds
 * the concrete subclass that writes the translated texts. Overloads without a component use the
 * default data binding component.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public abstract class ActivityLocationBlockBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final Button btnGotoSettings;

    @NonNull
    public final ImageView ivWorld;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtGamblingDisclaimer;

    /**
     * Set only by the subclass setter; getTranslationService returns it as is, possibly null.
     */
    @Bindable
    protected TranslationService mTranslationService;

    /**
     * Receives the mapped views in the subclass's slot order after the local field count.
     */
    protected ActivityLocationBlockBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           Button btnGotoSettings, ImageView ivWorld, TextView tvDescription, TextView tvTitle, TextView txtGamblingDisclaimer) {
        super(bindingComponent, root, localFieldCount);
        this.btnGotoSettings = btnGotoSettings;
        this.ivWorld = ivWorld;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.txtGamblingDisclaimer = txtGamblingDisclaimer;
    }

    /**
     * Implementations store the service, mark the bindings dirty and request a rebind.
     */
    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static ActivityLocationBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root.
     */
    @NonNull
    public static ActivityLocationBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLocationBlockBinding>inflate(inflater, R.layout.activity_location_block, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLocationBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    @NonNull
    public static ActivityLocationBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLocationBlockBinding>inflate(inflater, R.layout.activity_location_block, null, false, bindingComponent);
    }

    public static ActivityLocationBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result, so the view must come from activity_location_block.
     */
    public static ActivityLocationBlockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLocationBlockBinding) bind(bindingComponent, view, R.layout.activity_location_block);
    }
}
