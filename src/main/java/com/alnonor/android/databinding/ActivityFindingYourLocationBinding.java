/*
 * Declares a view binding for the activity_finding_your_location layout: public references to its
 * views plus one bindable translation service variable. The static inflate and bind overloads all
 * go through DataBindingUtil with the layout ID, which builds the concrete subclass that fills the
 * view texts. The overloads without a component use the default data binding component. Callers
 * set the translation service after inflating so the title and description get their translated
 * text.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.customViews.RippleWaveView;
import com.alnonor.android.services.translations.TranslationService;

public abstract class ActivityFindingYourLocationBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.Guideline guideline;

    @NonNull
    public final ImageView ivWorld;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout waveContainer;

    @NonNull
    public final RippleWaveView waveView;

    /**
     * Written only by the subclass setter and read back by getTranslationService; it may stay
     * null.
     */
    @Bindable
    protected TranslationService mTranslationService;

    /**
     * The subclass passes the views it found while scanning the layout, in this order, after the
     * local field count.
     */
    protected ActivityFindingYourLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                 android.support.constraint.Guideline guideline, ImageView ivWorld, TextView tvDescription, TextView tvTitle, FrameLayout waveContainer, RippleWaveView waveView) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.ivWorld = ivWorld;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.waveContainer = waveContainer;
        this.waveView = waveView;
    }

    /**
     * Implementations store the service, mark the bindings dirty and schedule a rebind.
     */
    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root.
     */
    @NonNull
    public static ActivityFindingYourLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindingYourLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFindingYourLocationBinding>inflate(inflater, R.layout.activity_finding_your_location, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root view is not attached anywhere.
     */
    @NonNull
    public static ActivityFindingYourLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindingYourLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFindingYourLocationBinding>inflate(inflater, R.layout.activity_finding_your_location, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view from this layout instead of inflating a new one.
     */
    public static ActivityFindingYourLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindingYourLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view came from activity_finding_your_location.
        return (ActivityFindingYourLocationBinding) bind(bindingComponent, view, R.layout.activity_finding_your_location);
    }
}
